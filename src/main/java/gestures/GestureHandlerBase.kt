package gestures

/** One gesture of the home screen; it reads its handler(s) through [controller]. */
abstract class GestureHandlerBase(val controller: GestureController) {
    open val isEnabled: Boolean get() = true
}

/*
 * Exposes left and right swipe-up handlers, each read through a controller-built preference
 * delegate that falls back to the controller's default handler.
 */
package gestures

class GesturePrefs(controller: GestureController) : GestureHandlerBase(controller) {
    val leftHandlerPref: GestureHandler by controller.createHandlerPref("pref_gesture_nav_swipe_up_left", controller.defaultHandler)

    val rightHandlerPref: GestureHandler by controller.createHandlerPref("pref_gesture_nav_swipe_up_right", controller.defaultHandler)
}

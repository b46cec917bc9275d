package gestures.swipe

import android.view.View
import gestures.GestureController
import gestures.GestureHandler
import gestures.GestureHandlerBase

/** A gesture whose handler is the one saved under [key] (or [defaultHandler] while none is saved). */
abstract class PrefGesture(controller: GestureController, val key: String, defaultHandler: GestureHandler) :
    GestureHandlerBase(controller) {

    val handler: GestureHandler by controller.createHandlerPref(key, defaultHandler)

    /** Runs the gesture's handler. */
    fun onEvent(view: View? = null): Boolean {
        if (!isEnabled) return false
        handler.onGestureTrigger(controller, view)
        return true
    }
}

package ch.android.launcher.gestures.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import gestures.GestureController
import gestures.GestureHandler
import org.json.JSONObject

/** Turns the screen off; saved specs of the older sleep handlers (GestureHandlers) resolve to it. */
class SleepGestureHandler(context: Context, config: JSONObject?) : GestureHandler(context, config) {
    override fun onGestureTrigger(controller: GestureController, view: View?) =
        controller.launcher.startActivity(Intent(controller.launcher, SleepTimeoutActivity::class.java))
}

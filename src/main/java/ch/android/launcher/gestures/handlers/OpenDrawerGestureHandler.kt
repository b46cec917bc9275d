package ch.android.launcher.gestures.handlers

import android.content.Context
import android.view.View
import ch.android.launcher.R
import gestures.GestureController
import gestures.GestureHandler
import org.json.JSONObject

/** Opens the app drawer over the home screen (the default of the swipe up). */
class OpenDrawerGestureHandler(context: Context, config: JSONObject?) : GestureHandler(context, config) {

    override val displayName: String get() = context.getString(R.string.gesture_action_open_drawer)

    override fun onGestureTrigger(controller: GestureController, view: View?) {
        controller.launcher.showAllApps()
    }
}

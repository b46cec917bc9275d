package ch.android.launcher.gestures.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import ch.android.launcher.R
import ch.android.launcher.settings.ui.SettingsActivity
import gestures.GestureController
import gestures.GestureHandler
import org.json.JSONObject

/** Opens the launcher's settings. */
class OpenSettingsGestureHandler(context: Context, config: JSONObject?) : GestureHandler(context, config) {

    override val displayName: String get() = context.getString(R.string.gesture_action_open_settings)

    override fun onGestureTrigger(controller: GestureController, view: View?) {
        controller.launcher.startActivity(Intent(controller.launcher, SettingsActivity::class.java))
    }
}

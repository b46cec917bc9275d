package ch.android.launcher.gestures.handlers

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import ch.android.launcher.R
import gestures.GestureController
import gestures.GestureHandler
import org.json.JSONObject

/**
 * Starts the app picked when the handler was chosen: its config holds the app's launch intent
 * (`intent`, as an intent URI) and its label (`appName`).
 */
class StartAppGestureHandler(context: Context, config: JSONObject?) : GestureHandler(
    context, config ?: JSONObject(),
    // The system's activity picker over the launchable apps.
    Intent(Intent.ACTION_PICK_ACTIVITY)
        .putExtra(Intent.EXTRA_INTENT, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
) {

    override val displayName: String
        get() = config?.optString("appName").takeUnless { it.isNullOrEmpty() }
            ?.let { context.getString(R.string.gesture_action_open_app_target, it) }
            ?: context.getString(R.string.gesture_action_open_app)

    override fun onConfigResult(data: Intent?) {
        val component = data?.component ?: return
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
        config!!.put("intent", launch.toUri(0))
        val label = try {
            context.packageManager.getActivityInfo(component, 0).loadLabel(context.packageManager).toString()
        } catch (e: Exception) {
            component.packageName
        }
        config.put("appName", label)
    }

    override fun onGestureTrigger(controller: GestureController, view: View?) {
        val uri = config?.optString("intent").takeUnless { it.isNullOrEmpty() } ?: return
        try {
            controller.launcher.startActivity(Intent.parseUri(uri, 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Log.e("StartAppGesture", "can't start $uri", e)
        }
    }
}

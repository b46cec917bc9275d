package ch.android.launcher.gestures.handlers

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import ch.android.launcher.R
import gestures.GestureController
import gestures.GestureHandler
import org.json.JSONObject

/** Pulls down the notification shade through the status bar service. */
class NotificationsOpenGestureHandler(context: Context, config: JSONObject?) : GestureHandler(context, config) {

    override val displayName: String get() = context.getString(R.string.gesture_action_open_notifications)

    @SuppressLint("WrongConstant")
    override fun onGestureTrigger(controller: GestureController, view: View?) {
        try {
            // StatusBarManager.expandNotificationsPanel is hidden API: called by name (needs EXPAND_STATUS_BAR).
            val statusBar = context.getSystemService("statusbar") ?: return
            statusBar.javaClass.getMethod("expandNotificationsPanel").invoke(statusBar)
        } catch (e: Exception) {
            Log.e("NotificationsOpen", "can't open the notifications", e)
        }
    }
}

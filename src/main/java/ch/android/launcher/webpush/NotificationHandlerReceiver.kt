package ch.android.launcher.webpush

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import webpush.WebPushManager

/**
 * Receives a web-push notification's pending intents (WebPushManager): a click or a button click
 * closes the notification and opens the intent's link; a dismiss only reports. Each is reported
 * with the message's post-back data.
 */
class NotificationHandlerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val postBackData = intent.getStringExtra(POST_BACK_DATA)
        val notificationId = intent.getIntExtra(NOTIFICATION_ID, -1)
        when (intent.action) {
            NOTIFICATION_CLICK, NOTIFICATION_BUTTON_CLICK -> {
                if (notificationId != -1) {
                    NotificationManagerCompat.from(context).cancel(notificationId)
                }
                openLink(context, intent)
                WebPushManager().reportEvent(
                    if (intent.action == NOTIFICATION_CLICK) REPORT_CLICKED else REPORT_BUTTON_CLICKED,
                    intent.dataString, postBackData
                )
            }
            NOTIFICATION_DISMISS -> WebPushManager().reportEvent(REPORT_DISMISSED, null, postBackData)
        }
    }

    private fun openLink(context: Context, intent: Intent) {
        val uri = intent.data ?: return
        if (uri.toString().isEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.e("##WebPushApi##", "no activity for $uri")
        }
    }

    companion object {
        const val NOTIFICATION_CLICK = "webpush_notification_click"
        const val NOTIFICATION_DISMISS = "webpush_notification_dismiss"
        const val NOTIFICATION_BUTTON_CLICK = "webpush_notification_button_click"
        const val POST_BACK_DATA = "post_back_data"
        const val NOTIFICATION_ID = "notification_id"

        const val REPORT_CLICKED = "nclicked"
        const val REPORT_DISMISSED = "ndismissed"
        const val REPORT_BUTTON_CLICKED = "nbuttonclicked"
    }
}

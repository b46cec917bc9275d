/*
 * Handles the two buttons of the alarm drawn over other apps: mode 0 snoozes and any other mode
 * dismisses. Both paths cancel the notification under fragment.alarmId, while the controller is
 * addressed by fragment.alarm.jobId, so the two ids are separate values. Dismissing also clears
 * the stored alarm state, shows a toast, broadcasts UPDATE_ALARM, logs an event and opens
 * PostAlarmDismissActivity, and the controller call comes last.
 */
package app.alarm.ui

import app.perf.AppSearchUtils
import app.analytics.SearchAnalytics

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity
import com.welrovan.android.model.CustomAnalyticsEvent

class DrawOverButtonClickListener(
    private val fragment: AlarmItemView,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {

            // Snooze
            0 -> {
                fragment.alarmController.refreshAlarm(fragment.alarm.jobId)
                val notificationManager =
                    fragment.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(fragment.alarmId)
                val snoozeEvent = CustomAnalyticsEvent.Event.newEvent("MinusOne_Alarm_Snoozed")
                    .addProperty("eventsrc", "DrawOver")
                    .addProperty("strvalue2", "DrawOver")
                SearchAnalytics.sendCustomEvent(snoozeEvent)
            }

            // Dismiss
            else -> {
                val manager =
                    fragment.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(fragment.alarmId)
                AppSearchUtils.clearAlarmState(fragment.context)

                // The alarm's kind is found by comparing batchSize with AlarmType.Alarm.ordinal,
                // so reordering that enum changes which message is shown, and every other value
                // gets the reminder text.
                val messageResId: Int = if (fragment.alarm.batchSize == AlarmType.Alarm.ordinal) {
                    R.string.alarm_dismissed
                } else {
                    R.string.reminder_dismissed
                }
                Toast.makeText(fragment.context, fragment.context.getString(messageResId), Toast.LENGTH_LONG).show()
                val intent = Intent()
                // The broadcast carries only an action and names no package or component.
                intent.action = "UPDATE_ALARM"
                fragment.context.sendBroadcast(intent)
                val dismissEvent = CustomAnalyticsEvent.Event.newEvent("MinusOne_Alarm_Dismissed")
                    .addProperty("eventsrc", "DrawOver")
                    .addProperty("strvalue2", "DrawOver")
                SearchAnalytics.sendCustomEvent(dismissEvent)
                val postDismissIntent = Intent(fragment.context, PostAlarmDismissActivity::class.java)
                postDismissIntent.action = "com.multiutility.android.alarm.ALARM_DISMISS"
                // NEW_TASK lets the start succeed when this context is not an Activity.
                postDismissIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.context.startActivity(postDismissIntent)
                fragment.alarmController.dismissAlarm(fragment.alarm.jobId, fragment.alarm.isActive)
            }
        }
    }
}

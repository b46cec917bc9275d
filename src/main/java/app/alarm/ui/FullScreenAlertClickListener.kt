/*
 * Handles the buttons on the full-screen alert. Mode 0 always leaves the screen, mode 1 snoozes
 * and any other mode dismisses, except that in preview both of those only log an event and leave.
 * The preview exit event is named for an alarm only when alarm is non-null and its batchSize
 * equals AlarmType.Alarm.ordinal, so a null alarm logs the reminder name; that test is repeated in
 * each branch and in the dismiss toast, so all copies must stay consistent. Real snooze and
 * dismiss cancel the notification id stored under notification_pref, and they reach the controller
 * only when alarm is non-null.
 */
package app.alarm.ui

import app.perf.AppSearchUtils

import app.parcel.prefsProvider
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.presentation.alarm.ui.FullScreenAlertActivity

class FullScreenAlertClickListener(
    private val activity: FullScreenAlertActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {

            // Exit preview
            0 -> {
                activity.alarmViewModel.logEvent(
                    if (activity.alarm != null &&
                        activity.alarm!!.batchSize == AlarmType.Alarm.ordinal
                    ) "MinusOne_Alarm_PreviewScreen_Exited"
                    else "MinusOne_Reminder_PreviewScreen_Exited",
                    "ExitPreview"
                )
                activity.finish()
            }

            // Snooze, or exit when previewing
            1 -> {
                // The condition is negated here, while the dismiss branch tests isPreview first,
                // and both end in the same preview exit.
                if (!activity.isPreview) {
                    val alarmCopy = activity.alarm
                    if (alarmCopy != null) {
                        // A null alarm skips the controller, but the notification is still
                        // cancelled, the event logged and the screen closed.
                        activity.alarmController.refreshAlarm(alarmCopy.jobId)
                    }
                    // The locked ring's "Time's up" notification (notification_pref, AlarmFireSuspend).
                    val notificationId = activity.prefsProvider().dataStore.getInt("notification_pref", 0)
                    val notificationManager =
                        activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // If notification_pref was never written, the default id 0 is cancelled.
                    notificationManager.cancel(notificationId)
                    activity.alarmViewModel.logEvent(
                        eventName = "MinusOne_Alarm_Snoozed",
                        actionType = "LockScreen",
                        additionalParams = listOf("eventsrc" to activity.getString(R.string.lockscreen))
                    )
                    activity.finish()
                } else {
                    activity.alarmViewModel.logEvent(
                        if (activity.alarm != null &&
                            activity.alarm!!.batchSize == AlarmType.Alarm.ordinal
                        ) "MinusOne_Alarm_PreviewScreen_Exited"
                        else "MinusOne_Reminder_PreviewScreen_Exited",
                        "ExitPreview"
                    )
                    activity.finish()
                }
            }

            // Dismiss, or exit when previewing
            else -> {
                if (activity.isPreview) {
                    activity.alarmViewModel.logEvent(
                        if (activity.alarm != null &&
                            activity.alarm!!.batchSize == AlarmType.Alarm.ordinal
                        ) "MinusOne_Alarm_PreviewScreen_Exited"
                        else "MinusOne_Reminder_PreviewScreen_Exited",
                        "ExitPreview"
                    )
                    activity.finish()
                } else {
                    // As with snooze, the locked ring's notification.
                    val notificationId = activity.prefsProvider().dataStore.getInt("notification_pref", 0)
                    val notificationManager =
                        activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(notificationId)
                    // The stored alarm state is cleared before the toast and broadcast, the same
                    // order DrawOverButtonClickListener uses.
                    AppSearchUtils.clearAlarmState(activity)
                    val messageRes =
                        if (activity.alarm != null && activity.alarm!!.batchSize == AlarmType.Alarm.ordinal) {
                            R.string.alarm_dismissed
                        } else {
                            R.string.reminder_dismissed
                        }
                    Toast.makeText(
                        activity,
                        activity.getString(messageRes),
                        Toast.LENGTH_LONG
                    ).show()
                    val intent = Intent()
                    intent.action = "UPDATE_ALARM"
                    activity.sendBroadcast(intent)
                    activity.alarmViewModel.logEvent(
                        eventName = "MinusOne_Alarm_Dismissed",
                        actionType = "LockScreen",
                        additionalParams = listOf("eventsrc" to activity.getString(R.string.lockscreen))
                    )
                    // dismissed is set true before the controller call and even when alarm is
                    // null. In that case every step above still runs, and the toast shows the
                    // reminder text.
                    activity.alarmViewModel.dismissed.value = true
                    val alarmCopy = activity.alarm
                    if (alarmCopy != null) {
                        // Unlike the snooze path, this path never calls finish.
                        activity.alarmController.dismissAlarm(
                            alarmCopy.jobId,
                            alarmCopy.isActive
                        )
                    }
                }
            }
        }
    }
}

/*
 * Posts an upcoming-alarm notification for an alarm ID once checkFlagJob (through
 * alarmScheduleSuspend) returns true and notifications are enabled.
 * NotificationHelper.upcomingAlarmViews builds both custom views, which differ only in hasSnoozed:
 * true for the collapsed one, false for the expanded one. The notification is posted under the
 * alarm ID itself, so a later call for the same alarm replaces it. Nothing is shown when the
 * Context is null.
 */
package app.alarm3

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.alarm.notification.NotificationHelper

import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.receiver.AlarmReceiver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context?.alarmNotifySuspend(
    alarmController: AlarmReceiver,
    alarmId: Int,
    upcomingAlarmData: Long,
    isDeviceScreenLocked: Boolean,
) {
    // alarmScheduleSuspend already moves onto the controller's IO dispatcher inside this IO block.
    if (!withContext(Dispatchers.IO) { alarmController.alarmScheduleSuspend(alarmId) }) return
    if (NotificationHelper.checkNotificationsEnabled(this)) {
        this?.let { context ->
            val remoteViewSmall =
                NotificationHelper.upcomingAlarmViews(
                    alarmClockId = alarmId,
                    notificationId = alarmId,
                    nextRun = upcomingAlarmData,
                    context = context,
                    repeatAlarm = isDeviceScreenLocked,
                    hasSnoozed = true,
                )

            val remoteViewLarge =
                NotificationHelper.upcomingAlarmViews(
                    alarmClockId = alarmId,
                    notificationId = alarmId,
                    nextRun = upcomingAlarmData,
                    context = context,
                    repeatAlarm = isDeviceScreenLocked,
                    hasSnoozed = false,
                )

            val notification =
                NotificationCompat.Builder(
                    context,
                    "alarm_notification_channel",
                ).apply {
                    setSmallIcon(R.drawable.ic_alarm_48px)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setColor(ContextCompat.getColor(context, R.color.alarm_notification_color))
                    setCategory(NotificationCompat.CATEGORY_ALARM)
                    setCustomContentView(remoteViewSmall)
                    setCustomBigContentView(remoteViewLarge)
                    // VISIBILITY_SECRET keeps the notification off a secure lock screen entirely.
                    setVisibility(NotificationCompat.VISIBILITY_SECRET)
                    setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    setAutoCancel(false)
                    setShowWhen(false)
                }.build()
                    .apply {
                        // The colour is also written straight into the built Notification's color
                        // field.
                        color = ContextCompat.getColor(context, R.color.alarm_notification_color)
                    }

            // The alarm ID doubles as the notification ID.
            NotificationHelper.getNotificationManager(context)?.notify(alarmId, notification)
        }
    }
}

/*
 * Turns one JobSpec into the notification shown while an alarm or timer rings, and returns it
 * paired with the id it should be posted under. The class is itself a suspend function of a
 * CoroutineScope, so callers invoke it inside a coroutine; the scope argument is never read.
 * invoke builds snooze, dismiss and content PendingIntents, attaches snooze and dismiss to a
 * custom RemoteViews layout, colours it through NotificationHelper.resolveColors and hands it to
 * an ongoing builder on alarm_notification_channel. deleteIntent adds a broadcast that fires if
 * the notification is removed.
 */
package app.alarm.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.model2.JobSpec
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity
import com.welrovan.android.fenlerix.receiver.AlarmReceiver
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random
import kotlin.random.nextInt

// Builds the ringing alarm notification and pairs it with its notification id.
class AlarmNotificationCoroutine(
    val notificationId: Int,
    val context: Context,
    val contentIntent: Intent,
    val alarm: JobSpec,
    val repeatAlarm: Boolean
) : suspend (CoroutineScope) -> Pair<Int, Notification> {

    override suspend fun invoke(scope: CoroutineScope): Pair<Int, Notification> {
        // The alarm label is used only when batchSize equals the Alarm ordinal of AlarmType; any
        // other value gets the timer hint string.
        val title = if (alarm.batchSize == AlarmType.Alarm.ordinal) {
            context.getString(R.string.label_alarm)
        } else {
            context.getString(R.string.hint_timer_here)
        }

        val snoozeIntent = Intent(context, AlarmReceiver::class.java)
        snoozeIntent.action = "com.multiutility.android.alarm.ALARM_SNOOZE"
        // Both extras carry notificationId, since this class has no separate alarm id.
        snoozeIntent.putExtra("alarm_id", notificationId)
        snoozeIntent.putExtra("notification_id", notificationId)
        // With request code 0 and FLAG_UPDATE_CURRENT, every snooze intent with this action and
        // receiver resolves to one PendingIntent, whose extras are overwritten by the latest
        // build.
        val snoozePendingIntent = PendingIntent.getBroadcast(context, 0, snoozeIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val dismissIntent = Intent(context, PostAlarmDismissActivity::class.java)
        dismissIntent.action = "com.multiutility.android.alarm.ALARM_DISMISS"
        dismissIntent.putExtra("alarm_id", notificationId)
        dismissIntent.putExtra("repeat_alarm", repeatAlarm)
        dismissIntent.putExtra("notification_id", notificationId)
        // The millisecond clock truncated to Int gives a request code that differs between builds
        // made in different milliseconds, so separate dismiss PendingIntents keep their own
        // extras.
        val dismissPendingIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), dismissIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        dismissIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val contentPendingIntent = PendingIntent.getActivity(context, 0, contentIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val views = RemoteViews(context.packageName, R.layout.alarm_notification_new)
        val label = alarm.tag

        // A null tag shows an empty label rather than the text "null".
        views.setTextViewText(R.id.tv_alarm_label,
                label ?: "")
        // The time shown is when the notification is built, not when the alarm was scheduled, in
        // 12-hour form such as "07:05 PM".
        val time = TimeUtils.formatTime("hh:mm a", System.currentTimeMillis())
        views.setTextViewText(R.id.tv_time, "$title $time")
        // Only a positive priority gets a working snooze button; zero or negative hides it with
        // GONE so the layout closes the gap.
        if (alarm.priority > 0) {
            views.setOnClickPendingIntent(R.id.snoozeBtn, snoozePendingIntent)
        } else {
            views.setViewVisibility(R.id.snoozeBtn, View.GONE)
        }

        views.setOnClickPendingIntent(R.id.dismissBtn, dismissPendingIntent)

        val (primaryColor, secondaryColor) = NotificationHelper.resolveColors(context)

        views.setTextColor(R.id.tv_alarm_label, primaryColor)
        views.setTextColor(R.id.tv_time, primaryColor)
        views.setTextColor(R.id.snoozeBtn, secondaryColor)
        views.setTextColor(R.id.dismissBtn, secondaryColor)
        // The same RemoteViews serves collapsed and expanded views; ongoing with no auto-cancel
        // keeps the notification until it is cancelled by id.
        val builder = NotificationCompat.Builder(context,
                "alarm_notification_channel").setSmallIcon(R.drawable.logo_status_bar)
                .setPriority(1).setContentIntent(contentPendingIntent).setCategory("alarm")
                .setCustomContentView(views).setCustomBigContentView(views)
                .setContentTitle(title)
                .setColor(ContextCompat.getColor(context, R.color.color_2196f3))
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setAutoCancel(false).setOngoing(true)
                .setDeleteIntent(deleteIntent())

        builder.setShowWhen(false)
        // Posting with this id, for example through NotificationHelper.postNotification, makes it
        // match the notification_id extra the receivers get.
        return Pair(notificationId, builder.build())
    }

    /**
     * Sends the same dismiss action to AlarmReceiver as a broadcast using the application context.
     * The random request code in 0 until Int.MAX_VALUE almost always gives each built notification
     * its own PendingIntent, so a later build does not overwrite an earlier one's extras.
     */
    private fun deleteIntent(): PendingIntent {
        val action = "com.multiutility.android.alarm.ALARM_DISMISS"
        val requestCode = Random.nextInt(0 until Int.MAX_VALUE)

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = action
        intent.putExtra("alarm_id", notificationId)
        intent.putExtra("repeat_alarm", repeatAlarm)
        intent.putExtra("notification_id", notificationId)
        return PendingIntent.getBroadcast(context.applicationContext,
                requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}

/*
 * Shared notification utilities for alarms and timers: a lazily cached NotificationManager that
 * also registers the high-importance alarm channel, helpers to post and cancel, RemoteViews
 * builders for upcoming-alarm, snooze and timer notifications, and a day/night text colour pair.
 * The channel is created only inside getNotificationManager, on its first call; postNotification,
 * cancelNotification and checkNotificationsEnabled go through it, while cancelNotificationSafely
 * and areNotificationsEnabled fetch the system service directly. The upcoming and snooze builders
 * wire a stop button to AlarmReceiver broadcasts keyed by alarm id, and the timer builder wires
 * deep-link activity intents.
 */
package app.alarm.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.receiver.AlarmReceiver
import com.welrovan.android.deeplink.NotificationClickHandlerActivity

object NotificationHelper {

    /**
     * Null until the first getNotificationManager call; being a public var, any caller can replace
     * it.
     */
    var notificationManager: NotificationManager? = null

    @JvmStatic
    fun cancelNotification(notificationId: Int, context: Context) {
        // -1 is treated as "no notification" and skipped.
        if (notificationId != -1)
            getNotificationManager(context)?.cancel(notificationId)
    }

    /**
     * Bypasses the cache and channel creation; any exception, including a failed cast, is
     * swallowed.
     */
    fun cancelNotificationSafely(context: Context, notificationId: Int) {
        try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        } catch (e: Exception) {
            // failures are ignored
        }
    }


    /**
     * Builds the upcoming-alarm layout with its time line and a stop button that broadcasts to
     * AlarmReceiver, unless the alarm has already snoozed.
     */
    fun upcomingAlarmViews(
        alarmClockId: Int,
        notificationId: Int,
        nextRun: Long,
        context: Context,
        repeatAlarm: Boolean,
        hasSnoozed: Boolean = false
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.alarm_notification_simple)

        // For example a nextRun at half past six in the morning becomes "06:30 AM" inside the
        // alarm_upcoming_time string.
        val nextAlarmTime = context.getString(R.string.alarm_upcoming_time, TimeUtils.formatTime("hh:mm a", nextRun))
        views.setTextViewText(R.id.tv_time, nextAlarmTime)

        val (primaryColor, secondaryColor) = resolveColors(context)

        views.setTextColor(R.id.tv_time, primaryColor)
        views.setTextColor(R.id.tv_alarm_label, primaryColor)

        views.setTextColor(R.id.stopBtn, secondaryColor)

        // After a snooze the stop button is hidden and gets no click intent.
        if (hasSnoozed) {
            views.setViewVisibility(R.id.stopBtn, View.GONE)
            return views
        }
        views.setViewVisibility(R.id.stopBtn, View.VISIBLE)
        val stopAlarmIntent = Intent(context, AlarmReceiver::class.java)
        stopAlarmIntent.action = "com.fenlerix.android.alarm.STOP_UPCOMING_ALARM"
        stopAlarmIntent.putExtra("alarm_id", alarmClockId)
        stopAlarmIntent.putExtra("repeat_alarm", repeatAlarm)
        stopAlarmIntent.putExtra("notification_id", notificationId)
        stopAlarmIntent.putExtra("source", "UpcomingNotification")

        // The alarm id is the request code, so each alarm's stop button keeps its own
        // PendingIntent and extras.
        val stopAlarmPendingIntent = PendingIntent.getBroadcast(context, alarmClockId, stopAlarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        views.setOnClickPendingIntent(R.id.stopBtn, stopAlarmPendingIntent)
        return views
    }

    /**
     * Mirrors upcomingAlarmViews with the snooze layout, a different action and source, and
     * snoozeStopBtn as the button that is hidden or wired; stopBtn is only coloured here.
     */
    fun snoozeViews(alarmClockId: Int, notificationId: Int, nextRun: Long, context: Context, repeatAlarm: Boolean, hasSnoozed: Boolean = false): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.alarm_notification_snooze)

        val nextAlarmTime = context.getString(R.string.snooze_upcoming_time, TimeUtils.formatTime("hh:mm a", nextRun))
        views.setTextViewText(R.id.tv_time, nextAlarmTime)

        val (primaryColor, secondaryColor) = resolveColors(context)

        views.setTextColor(R.id.tv_time, primaryColor)
        views.setTextColor(R.id.tv_alarm_label, primaryColor)

        views.setTextColor(R.id.snoozeStopBtn, primaryColor)
        views.setTextColor(R.id.stopBtn, secondaryColor)

        if (hasSnoozed) {
            views.setViewVisibility(R.id.snoozeStopBtn, View.GONE)
            return views
        }
        views.setViewVisibility(R.id.snoozeStopBtn, View.VISIBLE)
        val stopAlarmIntent = Intent(context, AlarmReceiver::class.java)
        stopAlarmIntent.action = "com.fenlerix.android.alarm.STOP_UPCOMING_SNOOZE"
        stopAlarmIntent.putExtra("alarm_id", alarmClockId)
        stopAlarmIntent.putExtra("repeat_alarm", repeatAlarm)
        stopAlarmIntent.putExtra("notification_id", notificationId)
        stopAlarmIntent.putExtra("source", "SnoozeNotification")

        // The alarm id is the request code, so each alarm's stop-snooze button keeps its own
        // PendingIntent; the action keeps it apart from the upcoming stop intent.
        val stopAlarmPendingIntent = PendingIntent.getBroadcast(context, alarmClockId, stopAlarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        views.setOnClickPendingIntent(R.id.snoozeStopBtn, stopAlarmPendingIntent)
        return views
    }

    fun getNotificationManager(context: Context): NotificationManager? {
        // Only the first call creates the manager and the channel; later calls return the cached
        // instance whatever context they pass. Public lockscreen visibility shows the full content
        // on a locked screen.
        if (notificationManager == null) {

            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "alarm_notification_channel",
                "Alarm",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            notificationManager?.createNotificationChannel(channel)
        }

        return notificationManager
    }


    fun resolveColors(context: Context): Pair<Int, Int> {
        // Any uiMode other than night-yes, including undefined, counts as day.
        val isNightMode = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            else -> false
        }
        // At night both colours are textColorPrimary; by day the time uses menuItem_pressed and
        // the buttons countdownText.
        val currentColor = if (isNightMode) ContextCompat.getColor(context, R.color.textColorPrimary) else ContextCompat.getColor(context, R.color.menuItem_pressed)
        val countdownColor = if (isNightMode) ContextCompat.getColor(context, R.color.textColorPrimary) else ContextCompat.getColor(context, R.color.countdownText)

        return Pair(currentColor, countdownColor)
    }




    /**
     * When isAlarm is false, the unit text and restart button are hidden and no intents are
     * attached.
     */
    fun timerNotificationViews(context: Context, isAlarm: Boolean): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.timer_stop_watch_notification)

        if (!isAlarm)
        {
            remoteView.setViewVisibility(R.id.tv_unit, View.GONE)
            remoteView.setViewVisibility(R.id.restartBtn, View.GONE)
            return remoteView
        }

        // 1st intent
        val uriBuilder = Uri.parse("media://minus_one?feature_type=fenlerix&tab=Timer").buildUpon()
        // The finished URI travels as a string extra, not as the intent data.
        uriBuilder.appendQueryParameter("eventsrc", "notification")

        val deeplinkIntent = Intent(context, NotificationClickHandlerActivity::class.java)
        deeplinkIntent.action = "deeplink_action"
        deeplinkIntent.putExtra("deeplink_extra", uriBuilder.toString())

        // Request codes 1 and 2 keep the two PendingIntents apart: both intents share component
        // and action and differ only in extras, which PendingIntent matching ignores, so one
        // shared code would merge them and FLAG_UPDATE_CURRENT would leave both buttons with the
        // later extras.
        val deeplinkPendingIntent = PendingIntent.getActivity(context, 1, deeplinkIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // 2nd intent
        val restartUriBuilder = Uri.parse("media://minus_one?feature_type=fenlerix&tab=Timer").buildUpon()
        // The restart link adds event_extra=restart_timer ahead of the same eventsrc parameter.
        restartUriBuilder.appendQueryParameter("event_extra", "restart_timer")
        restartUriBuilder.appendQueryParameter("eventsrc", "notification")

        val restartIntent = Intent(context, NotificationClickHandlerActivity::class.java)
        restartIntent.action = "deeplink_action"
        restartIntent.putExtra("deeplink_extra", restartUriBuilder.toString())

        val restartPendingIntent = PendingIntent.getActivity(context, 2, restartIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        remoteView.setOnClickPendingIntent(R.id.tv_unit, deeplinkPendingIntent)
        remoteView.setOnClickPendingIntent(R.id.restartBtn, restartPendingIntent)

        return remoteView
    }

    // check notification enabled
    fun areNotificationsEnabled(context: Application): Boolean {
        // The safe cast makes a missing service yield false instead of throwing.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        return notificationManager?.areNotificationsEnabled() == true
    }



    /**
     * A null context gives false; otherwise this goes through getNotificationManager, so it may
     * also create the channel.
     */
    fun checkNotificationsEnabled(context: Context?): Boolean =
            (context?.let { NotificationHelper.getNotificationManager(it)?.areNotificationsEnabled() }
                    ?: false)

    fun postNotification(context: Context, notification: Notification, notificationId: Int) {
        // Posting again with an id already shown replaces that notification; cancelNotification
        // with the same id removes it.
        getNotificationManager(context)?.notify(notificationId, notification)
    }

}

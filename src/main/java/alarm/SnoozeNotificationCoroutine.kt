/*
 * Builds a custom-view snooze notification for one alarm and posts it under the given notification
 * id. It then broadcasts an UPDATE_ALARM intent. The notification id is saved to preferences
 * before the notification is built.
 */
package alarm

import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.alarm.notification.NotificationHelper
import app.datastore.PreferencesAccess
import com.welrovan.android.fenlerix.R

class SnoozeNotificationCoroutine(private val owner: AlarmScheduler, private val alarmTime: Long, private val alarmId: Int, private val notificationId: Int, private val withAnimation: Boolean) {
    suspend operator fun invoke() {
        owner.getAlarms()
        val context = owner.context
        val storeLazy = PreferencesAccess.storeLazy
        // The id is saved even if posting fails later, because the save comes first.
        PreferencesAccess.saveInt("snooze_notification_id", notificationId)
        // The last argument is true for this view and false for the view built on the next line;
        // the false view serves as both the expanded and the heads-up layout.
        val remoteViews = NotificationHelper.snoozeViews(alarmId, notificationId, alarmTime, context, withAnimation, true)
        val smallRemoteViews = NotificationHelper.snoozeViews(alarmId, notificationId, alarmTime, context, withAnimation, false)
        // Priority 1 is NotificationCompat.PRIORITY_HIGH, and the channel id must match a channel
        // created elsewhere for the notification to show on Android 8 and later.
        var notificationObj = androidx.core.app.NotificationCompat.Builder(context, "alarm_notification_channel").setSmallIcon(R.drawable.ic_notify).setPriority(1).setCategory("alarm").setCustomContentView(remoteViews)
        notificationObj = notificationObj.setColor(ContextCompat.getColor(context, R.color.main_black))
        notificationObj = notificationObj.setCustomBigContentView(smallRemoteViews)
        // -1 is VISIBILITY_SECRET, so nothing of this notification shows on a secure lock screen.
        notificationObj = notificationObj.setVisibility(-1)
        var decoratedStyle = NotificationCompat.DecoratedCustomViewStyle()
        notificationObj = notificationObj.setStyle(decoratedStyle)
        notificationObj = notificationObj.setCustomHeadsUpContentView(smallRemoteViews)
        // Tapping the notification does not dismiss it; it stays until it is cancelled or replaced
        // through the same id.
        notificationObj = notificationObj.setAutoCancel(false)
        notificationObj = notificationObj.setShowWhen(false)
        notificationObj = notificationObj.setGroup("clock_home_snooze_notification_group")
        val notificationObject = notificationObj.build()
        val notificationManager = NotificationHelper.getNotificationManager(context)
        // Posting with an id that is already shown replaces that notification. If the manager is
        // null, nothing is posted.
        notificationManager?.notify(notificationId, notificationObject)
        val iFilter = Intent().apply {
            setAction("UPDATE_ALARM")
        }
        // The broadcast is sent whether or not the notification was posted.
        owner.context.sendBroadcast(iFilter)
    }
}

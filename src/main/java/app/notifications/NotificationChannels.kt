/*
 * Creates the app's three notification channels when the object is first accessed, and on request
 * cancels the notifications currently shown on the Utils channel. All three channels use default
 * importance, and only the promotional one has its sound removed.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.perf.AppSearchUtils

object NotificationChannels {

    const val DEFAULT_VALUE = 0

    private val cache = HashMap<String, Any>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Property initializers and the init block call AppSearchUtils.getAppContext(), so that
     * context must be available before the object is first touched.
     */
    private val configuration = AppSearchUtils.getAppContext().resources.configuration

    init {

        val notificationManager = getNotificationManager()

        // Promotional/Ad based notification
        val smartNotificationChannel =
            NotificationChannel(
                "promotional_notification_channel", "Promotions",
                NotificationManager.IMPORTANCE_DEFAULT
            )

        // Sound is set before creation because an app cannot change a channel's sound once the
        // channel exists.
        smartNotificationChannel.setSound(null, null)
        notificationManager.createNotificationChannel(smartNotificationChannel)

        // Recommendations notification
        val apiBasedNotificationChannel =
            NotificationChannel(
                "recommendation_notification_channel", "Recommendations",
                NotificationManager.IMPORTANCE_DEFAULT
            )

        notificationManager.createNotificationChannel(apiBasedNotificationChannel)

        // Utils notification
        val utilsNotificationChannel =
            NotificationChannel(
                "utils_notification_id", "Utils",
                NotificationManager.IMPORTANCE_DEFAULT
            )

        notificationManager.createNotificationChannel(utilsNotificationChannel)
    }

    fun getNotificationManager(): NotificationManager {
        return AppSearchUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /** Takes down the app's persistent notification: what it shows on the Utils channel. */
    fun hidePersistentNotification(context: Context) {
        val notificationManager = getNotificationManager()
        // activeNotifications lists this app's notifications still showing; each match is
        // cancelled by its tag and id, since a tagged notification is not removed by id alone.
        notificationManager.activeNotifications
            .filter { it.notification.channelId == "utils_notification_id" }
            .forEach { notificationManager.cancel(it.tag, it.id) }
    }
}

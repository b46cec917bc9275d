/*
 * A callback whose behaviour depends on `kind`. Kind 0 casts its argument to a JobSpec and has the
 * full-screen activity show that alarm. Any other kind treats the argument as a nullable
 * interactive flag and does nothing when it is null. When the flag is true and the device is
 * locked, it posts an ongoing full-screen notification that opens PostAlarmDismissActivity and
 * saves the notification's random ID in preferences so it can be cancelled later. When the flag is
 * true and the device is unlocked, it starts that activity directly. The alert activity is
 * finished whenever the flag is not null.
 */
package app.alarm.ui

import app.alarm.notification.NotificationHelper
import app.model2.JobSpec
import app.parcel.PrefsProvider
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.presentation.alarm.ui.FullScreenAlertActivity
import com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity
import kotlin.random.Random

class AlarmAlertAction(val activity: FullScreenAlertActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked at the call site, so any other argument type throws
                // ClassCastException before anything is shown.
                val jobSpec = o as JobSpec
                activity.showAlarm(jobSpec)
            }
            else -> {
                (o as Boolean?)?.let { isInteractive ->
                    if (isInteractive) {
                        // Check if the device is locked
                        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        // isKeyguardLocked reports whether the lock screen is showing, so a device
                        // with a keyguard up takes the notification path even when it is not
                        // secured.
                        val isDeviceLocked = keyguardManager.isKeyguardLocked
                        if (isDeviceLocked) {
                            // Device is locked: show a full-screen notification instead
                            val intent = Intent(activity, PostAlarmDismissActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION)

                            // The current time truncated to Int is the request code, so successive
                            // alerts usually get distinct PendingIntents. FLAG_IMMUTABLE is needed
                            // because Android 12 and later reject PendingIntents without a
                            // mutability flag.
                            val pendingIntent = PendingIntent.getActivity(
                                activity,
                                System.currentTimeMillis().toInt(),
                                Intent(activity, PostAlarmDismissActivity::class.java),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )

                            // The same PendingIntent is both the tap action and the full-screen
                            // intent. Because the notification is ongoing and not auto-cancelled,
                            // it stays until something cancels it by ID.
                            val notification = NotificationCompat.Builder(
                                activity,
                                "alarm_notification_channel"
                            ).setSmallIcon(R.drawable.ic_notification)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setContentIntent(pendingIntent).setCategory(NotificationCompat.CATEGORY_ALARM)
                                .setContentTitle(activity.getString(R.string.tap_to_dismiss_alarm))
                                .setColor(ContextCompat.getColor(activity, R.color.pink_01))
                                .setAutoCancel(false).setOngoing(true).setShowWhen(false)
                                .setFullScreenIntent(pendingIntent, true).build()

                            // Generate a random ID for each Notification to save it for later dismissal.
                            val representID = (0 until Int.MAX_VALUE).random(Random)
                            // Only the latest ID is kept under this key, because each alert
                            // overwrites the previous value. IDs range from 0 up to but excluding
                            // Int.MAX_VALUE.
                            PrefsProvider.getInstance(activity).store
                                .putInt(
                                    "postDismissalNotificationID",
                                    representID
                                )
                            NotificationHelper.postNotification(activity, notification, representID)

                        } else {
                            val intent = Intent(
                                activity,
                                PostAlarmDismissActivity::class.java
                            ).apply {
                                // The action string lets PostAlarmDismissActivity tell this launch
                                // apart. NEW_TASK is set because the activity is started as a
                                // separate task.
                                action = "com.multiutility.android.alarm.ALARM_DISMISS"
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            activity.startActivity(intent)
                        }
                    }
                    // This runs for both true and false flags, so a non-interactive screen still
                    // closes the alert without any dismiss UI.
                    activity.finish()
                }
            }
        }
    }
}

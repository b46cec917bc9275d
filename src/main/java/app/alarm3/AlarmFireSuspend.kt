/*
 * Handles a fired alarm by first letting checkFlagJob (through alarmReloadSuspend) and the
 * notification setting decide whether to go on, then loading the alarm data with fetchAlarmJob.
 * With a Context it starts the AlarmRinger foreground service if it is not already running, and
 * chooses a presentation. On a locked keyguard it posts an ongoing notification whose full-screen
 * intent opens FullScreenAlertActivity. On an unlocked device it only records whether overlays are
 * allowed. Last it sends an analytics event carrying the alarm label and the chosen mode; without
 * a Context the label is null and the mode stays "Notification".
 */
package app.alarm3

import android.app.KeyguardManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.alarm.notification.NotificationHelper
import app.connectivity.CommonUtils
import app.parcel.prefsProvider
import app.perf.AppSearchUtils

import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.presentation.alarm.ui.FullScreenAlertActivity
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.receiver.AlarmReceiver
import com.welrovan.android.fenlerix.service.AlarmRinger

import logging.AppLogger

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context?.alarmFireSuspend(
    alarmController: AlarmReceiver,
    alarmId: Int,
) {
    // A false result from checkFlagJob ends the handling before the ringer starts, anything is
    // posted or the event is sent.
    val shouldReschedule = withContext(Dispatchers.IO) { alarmController.alarmReloadSuspend(alarmId) }
    if (!shouldReschedule) return

    if (!NotificationHelper.checkNotificationsEnabled(this)) return

    val alarm = withContext(Dispatchers.IO) { alarmController.alarmClearSuspend(alarmId) }
    // A zero timestamp on the fetched alarm is replaced with the receiver's ringTime.
    alarm.successValue()?.let { if (it.timestamp == 0L) it.timestamp = alarmController.ringTime }

    this?.let { AppSearchUtils.prepare(it) }

    // Starts as "Notification" and becomes "LockScreen" when a locked device permits full-screen
    // intents, or "DrawOver" when an unlocked device allows overlays; only the analytics event
    // reads it.
    var showFullScreen = "Notification"

    this?.let {
        try {
            // The running flag keeps a second ringer service from starting; a failure here is
            // logged and the notification path still runs.
            val alarmRingerAct = AlarmRinger.running
            if (!alarmRingerAct) {
                val startService = Intent(it, AlarmRinger::class.java)
                startService.putExtra("alarm_id", alarmId)
                startService.putExtra("alarm_time", alarmController.ringTime)
                it.startForegroundService(startService)
            }
        } catch (ex: Exception) {
            AppLogger.error("##AlarmRinger##", "startAlarmService", ex.message ?: "Exception in startAlarmService")
        }

        val keyguardIsLocked =
            (it.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked

        // The lock state chooses between posting a full-screen notification and only checking the
        // overlay permission.
        if (keyguardIsLocked) {
            // From API 34 the full-screen permission is queried; older versions count as allowed,
            // and a null manager yields null, which keeps "Notification".
            val canUseFullScreenIntent =
                if (Build.VERSION.SDK_INT >= 34) {
                    NotificationHelper.getNotificationManager(it)?.canUseFullScreenIntent()
                } else {
                    true
                }
            if (canUseFullScreenIntent == true) {
                showFullScreen = "LockScreen"
            }

            // The notification is posted whether or not full-screen intents are permitted; only
            // the recorded mode differs.
            alarm.successValue()?.let { alarmData ->

                val ringIntent = Intent(it, FullScreenAlertActivity::class.java)
                ringIntent.putExtra("alarm_id", alarmData.jobId)
                ringIntent.putExtra("alarm_time", alarmData.timestamp)
                // NEW_TASK is needed to start an activity from a non-activity Context.
                ringIntent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_NO_USER_ACTION
                val notificationTitle =
                    if (alarmData.batchSize == AlarmType.Alarm.ordinal) {
                        it.getString(R.string.time_up)
                    } else {
                        it.getString(
                            R.string.reminder,
                        )
                    }

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across fires
                // and overwrites its extras with this alarm's ID and time.
                val pending =
                    PendingIntent.getActivity(
                        it,
                        0,
                        ringIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )

                val notification: Notification =
                    NotificationCompat.Builder(
                        it,
                        "alarm_notification_channel",
                    ).apply {
                        setSmallIcon(R.drawable.ic_alarm_48px)
                        setPriority(NotificationCompat.PRIORITY_HIGH)
                        setContentIntent(pending)
                        setCategory(NotificationCompat.CATEGORY_ALARM)
                        setContentTitle(notificationTitle)
                        setColor(ContextCompat.getColor(it, R.color.alarm_notification_color))
                        // Ongoing and not auto-cancelled, so tapping it or swiping does not remove
                        // it.
                        setAutoCancel(false)
                        setOngoing(true)
                        setShowWhen(false)
                        setFullScreenIntent(pending, true)
                    }.build()

                // The random ID is stored under notification_pref before posting, so it can be
                // read back to cancel this notification.
                val notificationId = Random.nextInt()

                it.prefsProvider().dataStore.putInt("notification_pref", notificationId)
                NotificationHelper.postNotification(it, notification, notificationId)
            }
        } else {
            showFullScreen = if (Settings.canDrawOverlays(it)) "DrawOver" else "Notification"
        }
    }

    alarm.successValue()?.let { alarmData ->
        val label =
            if (alarmData.batchSize == AlarmType.Alarm.ordinal) {
                this?.getString(R.string.time_up)
            } else {
                this?.getString(R.string.reminder)
            }

        CommonUtils.trackEvent("MinusOne_Alarm_Triggered", label, showFullScreen)
    }
}

package com.welrovan.android.fenlerix.receiver

import alarm.AlarmScheduler
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm.notification.NotificationHelper
import app.alarm3.alarmFireSuspend
import app.alarm3.alarmNotifySuspend
import app.parcel.prefsProvider
import components.DataComponent
import util.android.ComponentLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives the alarm clock's broadcasts: the alarm / snooze firing (ALARM_ALERT), the
 * upcoming-alarm alert (ALARM_UPCOMING), Snooze and swipe-away Dismiss of the ringing
 * notification, and Stop on the upcoming-alarm and snooze notifications. The work runs in
 * app/alarm3 and [AlarmScheduler] while the broadcast is kept pending (the Stop work, which reads
 * and writes the alarm database, on the scheduler's IO dispatcher).
 */
class AlarmReceiver : BroadcastReceiver() {

    lateinit var alarmController: AlarmScheduler

    /** The ring time the firing broadcast carries (alarm_time): a repeating alarm stores none. */
    var ringTime = 0L

    override fun onReceive(context: Context, intent: Intent) {
        if (!::alarmController.isInitialized) {
            alarmController = (ComponentLocator.getAppComponent(context) as DataComponent).alarmScheduler()
        }
        val alarmId = intent.getIntExtra("alarm_id", -1)
        val notificationId = intent.getIntExtra("notification_id", alarmId)
        val pending = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            try {
                when (intent.action) {
                    ACTION_ALERT -> {
                        ringTime = intent.getLongExtra("alarm_time", 0L)
                        context.alarmFireSuspend(this@AlarmReceiver, alarmId)
                    }
                    ACTION_UPCOMING -> {
                        val locked = (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                        context.alarmNotifySuspend(this@AlarmReceiver, alarmId, intent.getLongExtra("alarm_time", 0L), locked)
                    }
                    ACTION_SNOOZE -> {
                        NotificationHelper.cancelNotification(notificationId, context)
                        // And the locked ring's "Time's up" notification (notification_pref, AlarmFireSuspend).
                        NotificationHelper.cancelNotification(context.prefsProvider().dataStore.getInt("notification_pref", 0), context)
                        alarmController.refreshAlarm(alarmId)
                    }
                    ACTION_DISMISS -> {
                        NotificationHelper.cancelNotification(notificationId, context)
                        alarmController.dismissAlarm(alarmId, intent.getBooleanExtra("repeat_alarm", false)).join()
                    }
                    ACTION_STOP_UPCOMING_ALARM -> {
                        NotificationHelper.cancelNotification(notificationId, context)
                        withContext(alarmController.dispatchers.io) { alarmController.stopUpcomingAlarm(alarmId) }
                    }
                    ACTION_STOP_UPCOMING_SNOOZE -> {
                        NotificationHelper.cancelNotification(notificationId, context)
                        withContext(alarmController.dispatchers.io) { alarmController.stopUpcomingSnooze(alarmId) }
                    }
                }
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        const val ACTION_ALERT = "com.multiutility.android.alarm.ALARM_ALERT"
        const val ACTION_UPCOMING = "com.fenlerix.android.alarm.ALARM_UPCOMING"
        const val ACTION_SNOOZE = "com.multiutility.android.alarm.ALARM_SNOOZE"
        const val ACTION_DISMISS = "com.multiutility.android.alarm.ALARM_DISMISS"
        const val ACTION_STOP_UPCOMING_ALARM = "com.fenlerix.android.alarm.STOP_UPCOMING_ALARM"
        const val ACTION_STOP_UPCOMING_SNOOZE = "com.fenlerix.android.alarm.STOP_UPCOMING_SNOOZE"
    }
}

package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.abtest.FeatureFlags
import app.alarm.DeleteSnooze
import app.alarm.GetAlarmById
import app.alarm.GetAlarmsCall
import app.alarm.GetEnabledAlarms
import app.alarm.GetSnoozeByAlarm
import app.alarm.InsertSnooze
import app.alarm.IsAlarmExists
import app.alarm.UpdateAlarm
import app.alarm.UpdateSnooze
import app.alarm.notification.NotificationHelper
import app.model2.JobSpec
import app.model2.Slot
import app.parcel.prefsProvider
import app.perf.AppSearchUtils
import com.app.retrofit.network.response.Either
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.data.model.DaysOfWeek
import com.welrovan.android.fenlerix.receiver.AlarmReceiver
import dispatch.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.BaseUseCase
import java.util.Calendar

/**
 * Schedules the alarm clock with AlarmManager: the next enabled alarm or pending snooze
 * (action ALARM_ALERT) and the upcoming-alarm alert before it (ALARM_UPCOMING), both delivered to
 * [AlarmReceiver]. Snooze, dismiss and the "stop upcoming" actions go through here too. Also known
 * as AlarmScheduler (alarm/AlarmScheduler.kt): this class is the full form of both.
 */
class AlarmController(
    @JvmField val context: Context,
    @JvmField val dispatchers: Dispatcher,
    @JvmField val updateAlarm: UpdateAlarm,
    @JvmField val getAlarmById: GetAlarmById,
    @JvmField val getEnabledAlarms: GetEnabledAlarms,
    @JvmField val deleteSnooze: DeleteSnooze,
    @JvmField val getSnoozeByAlarm: GetSnoozeByAlarm,
    @JvmField val updateSnooze: UpdateSnooze,
    @JvmField val insertSnooze: InsertSnooze,
    @JvmField val isAlarmExists: IsAlarmExists,
    @JvmField val getAlarmsCall: GetAlarmsCall
) {

    /** SupervisorJob keeps one failed background task from cancelling the others. */
    @JvmField
    val ioScope: CoroutineScope = CoroutineScope(dispatchers.io + SupervisorJob())

    @JvmField
    val mainScope: CoroutineScope = CoroutineScope(dispatchers.main + SupervisorJob())

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> call(useCase: BaseUseCase<*, *>, params: Any?): Either<T> =
        withContext(dispatchers.io) { (useCase as BaseUseCase<Any?, Any?>).run(params) as Either<T> }

    // ---- reads ----------------------------------------------------------------------------

    /** True when a row with this id is still in `alarms`. */
    suspend fun checkFlagJob(alarmId: Int): Boolean =
        call<Boolean>(isAlarmExists, alarmId).successValue() ?: false

    /** The alarm row, or Success(null) when there is none. */
    suspend fun fetchAlarmJob(alarmId: Int): Either<JobSpec?> = call(getAlarmById, alarmId)

    suspend fun getSnooze(alarmId: Int): Slot? = call<Slot?>(getSnoozeByAlarm, alarmId).successValue()

    /** The pending snooze that fires first, or null when there is none. */
    suspend fun findNextSnooze(): Slot? {
        val snoozes = call<List<Slot>>(getAlarmsCall, Unit).successValue() ?: return null
        return snoozes.minByOrNull { it.timestamp }
    }

    // ---- scheduling ------------------------------------------------------------------------

    /**
     * Recomputes the next alarm from the enabled rows and the pending snoozes and sets AlarmManager
     * for whichever comes first, with the upcoming-alarm alert before the next alarm. A one-off
     * alarm whose time has passed and that has no snooze is turned off. Returns the next alarm.
     */
    suspend fun getAlarms(): JobSpec? {
        val now = System.currentTimeMillis()
        var next: JobSpec? = null
        var earliest = Long.MAX_VALUE
        val alarms = call<List<JobSpec>>(getEnabledAlarms, Unit).successValue() ?: emptyList()
        for (job in alarms) {
            if (job.timestamp == 0L) {
                // Repeating alarms keep no fixed time: the next one is computed from hour, minute,
                // days, the reminder offset and a skipped day.
                job.timestamp = nextAlarmTime(
                    job.initialDelay, job.backoffDelay, DaysOfWeek(job.maxRetries), job.attempts, job.retryCount
                ).timeInMillis
            } else if (job.timestamp < now) {
                if (getSnooze(job.jobId) == null) {
                    job.isEnabled = false
                    call<Unit>(updateAlarm, job)
                }
                continue
            }
            if (job.timestamp < earliest) {
                earliest = job.timestamp
                next = job
            }
        }
        val nextSnooze = findNextSnooze()
        when {
            next == null && nextSnooze == null -> cancelAlarm(context)
            next != null && nextSnooze == null -> {
                scheduleAlarm(context, next, next.timestamp)
                scheduleUpcomingAlert(context, next)
            }
            next != null && nextSnooze != null -> {
                if (next.timestamp < nextSnooze.timestamp && next.timestamp > System.currentTimeMillis()) {
                    scheduleAlarm(context, next, next.timestamp)
                } else {
                    scheduleSnooze(context, nextSnooze, nextSnooze.timestamp)
                }
                scheduleUpcomingAlert(context, next)
            }
            else -> {
                cancelAlarm(context)
                scheduleSnooze(context, nextSnooze!!, nextSnooze.timestamp)
            }
        }
        return next
    }

    /** Reschedules in the background (after an edit, a toggle or a boot). */
    fun scheduleAction(): Job = ioScope.launch { getAlarms() }

    private fun alertIntent(context: Context, action: String): Intent =
        Intent(context, AlarmReceiver::class.java).setAction(action)

    private fun setExact(alarmManager: AlarmManager, triggerAt: Long, operation: PendingIntent) {
        // Without the exact-alarm permission (API 31+) an inexact alarm is set instead of throwing.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
        }
    }

    fun scheduleAlarm(context: Context, alarm: JobSpec, triggerAt: Long) {
        val intent = alertIntent(context, ACTION_ALERT)
        intent.putExtra("alarm_id", alarm.jobId)
        intent.putExtra("alarm_time", alarm.timestamp)
        intent.putExtra("repeat_alarm", alarm.isActive)
        // One request code and action for every alarm: a new schedule replaces the pending one.
        val operation = PendingIntent.getBroadcast(context, 0, intent, FLAGS)
        setExact(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager, triggerAt, operation)
    }

    fun scheduleSnooze(context: Context, snooze: Slot, triggerAt: Long) {
        val intent = alertIntent(context, ACTION_ALERT)
        intent.putExtra("alarm_id", snooze.second)
        intent.putExtra("alarm_time", snooze.timestamp)
        val operation = PendingIntent.getBroadcast(context, 0, intent, FLAGS)
        setExact(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager, triggerAt, operation)
    }

    /**
     * Sets the upcoming-alarm alert `pre_alert_time` ms before the alarm; skipped when the alarm is
     * closer than that.
     */
    fun scheduleUpcomingAlert(context: Context, alarm: JobSpec) {
        val preAlertTime = FeatureFlags.getInstance().getLong("pre_alert_time")
        if (alarm.timestamp - System.currentTimeMillis() < preAlertTime) return
        val intent = alertIntent(context, ACTION_UPCOMING)
        intent.putExtra("alarm_id", alarm.jobId)
        intent.putExtra("alarm_time", alarm.timestamp)
        intent.putExtra("repeat_alarm", alarm.isActive)
        val operation = PendingIntent.getBroadcast(context, 0, intent, FLAGS)
        setExact(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager, alarm.timestamp - preAlertTime, operation)
    }

    /** Cancels the pending alarm and upcoming alert. */
    fun cancelAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(PendingIntent.getBroadcast(context, 0, alertIntent(context, ACTION_ALERT), FLAGS))
        alarmManager.cancel(PendingIntent.getBroadcast(context, 0, alertIntent(context, ACTION_UPCOMING), FLAGS))
    }

    /**
     * [hour]:[minute] on the next allowed day. With [extraDays] 0 a time at or before now moves to
     * tomorrow; [skipDays] (-1 for none) is added before the weekday shift, [extraDays] after it.
     */
    @JvmOverloads
    fun nextAlarmTime(
        hour: Int,
        minute: Int,
        daysOfWeek: DaysOfWeek,
        extraDays: Int,
        skipDays: Int = -1,
        currentTimeMillis: Long = System.currentTimeMillis()
    ): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeMillis
        val nowHour = calendar.get(Calendar.HOUR_OF_DAY)
        val nowMinute = calendar.get(Calendar.MINUTE)
        if (extraDays == 0 && (hour < nowHour || (hour == nowHour && minute <= nowMinute))) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        if (skipDays != -1) {
            calendar.add(Calendar.DAY_OF_YEAR, skipDays)
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val addDays = daysOfWeek.getNextAlarm(calendar)
        if (addDays > 0) {
            calendar.add(Calendar.DAY_OF_WEEK, addDays)
        }
        calendar.add(Calendar.DAY_OF_WEEK, extraDays)
        return calendar
    }

    // ---- changes ---------------------------------------------------------------------------

    /**
     * Turns an alarm on or off, stores it and reschedules. A one-off alarm turned on gets its next
     * time; a repeating one keeps 0 so the time is computed when scheduling.
     */
    fun setAlarmEnabled(spec: JobSpec, enabled: Boolean) {
        spec.isEnabled = enabled
        if (enabled) {
            spec.timestamp = if (!spec.isActive) {
                nextAlarmTime(spec.initialDelay, spec.backoffDelay, DaysOfWeek(spec.maxRetries), spec.attempts).timeInMillis
            } else {
                0L
            }
        }
        ioScope.launch {
            call<Unit>(updateAlarm, spec)
            getAlarms()
        }
    }

    /** Clears the snooze notification of this alarm (-1: whatever snooze notification is shown). */
    suspend fun cancelSnoozedAlarm(alarmId: Int) {
        val prefs = context.prefsProvider().dataStore
        val notificationId = prefs.getInt(SNOOZE_NOTIFICATION_ID, -1)
        if (notificationId == -1) return
        if (alarmId != -1) {
            val snooze = getSnooze(alarmId) ?: return
            if (snooze.first != notificationId) return
        }
        withContext(dispatchers.main) { NotificationHelper.cancelNotification(notificationId, context) }
        prefs.putInt(SNOOZE_NOTIFICATION_ID, -1)
    }

    /** Snooze: stops the ringing and rings again after the alarm's snooze minutes (10 when unset). */
    fun refreshAlarm(alarmId: Int) {
        AppSearchUtils.resetState(context)
        ioScope.launch { snoozeAlarm(alarmId) }
    }

    suspend fun snoozeAlarm(alarmId: Int): Slot? {
        val alarm = fetchAlarmJob(alarmId).successValue() ?: return null
        var minutes = alarm.priority
        if (minutes == 0) {
            minutes = 10
        }
        val triggerAt = System.currentTimeMillis() + minutes * 60_000L
        withContext(dispatchers.main) {
            Toast.makeText(context, context.getString(R.string.alarm_snoozed_for, minutes), Toast.LENGTH_SHORT).show()
        }
        val existing = getSnooze(alarmId)
        if (existing != null) {
            existing.timestamp = triggerAt
            call<Unit>(updateSnooze, existing)
        } else {
            call<Unit>(insertSnooze, Slot(0, triggerAt, alarmId))
        }
        val snooze = getSnooze(alarmId) ?: return null
        getAlarms()
        withContext(dispatchers.main) { postSnoozeNotification(alarm, snooze) }
        return snooze
    }

    private fun postSnoozeNotification(alarm: JobSpec, snooze: Slot) {
        val notificationId = snooze.first
        context.prefsProvider().dataStore.putInt(SNOOZE_NOTIFICATION_ID, notificationId)
        val big = NotificationHelper.snoozeViews(alarm.jobId, notificationId, snooze.timestamp, context, alarm.isActive, true)
        val small = NotificationHelper.snoozeViews(alarm.jobId, notificationId, snooze.timestamp, context, alarm.isActive, false)
        val notification = NotificationCompat.Builder(context, "alarm_notification_channel")
            .setSmallIcon(R.drawable.ic_notify)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setColor(ContextCompat.getColor(context, R.color.main_black))
            .setCustomContentView(big)
            .setCustomBigContentView(small)
            .setCustomHeadsUpContentView(small)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setAutoCancel(false)
            .setShowWhen(false)
            .setGroup("clock_home_snooze_notification_group")
            .build()
        NotificationHelper.getNotificationManager(context)?.notify(notificationId, notification)
        context.sendBroadcast(Intent(ACTION_UPDATE_ALARM))
    }

    /**
     * Dismiss: stops the ringing, drops the alarm's snooze and its notification, turns a one-off
     * alarm off (a repeating one loses its skipped day) and schedules the next alarm.
     */
    fun dismissAlarm(alarmId: Int, repeat: Boolean): Job {
        AppSearchUtils.clearAlarmState(context)
        return ioScope.launch { dismiss(alarmId, repeat) }
    }

    suspend fun dismiss(alarmId: Int, repeat: Boolean) {
        cancelSnoozedAlarm(alarmId)
        call<Unit>(deleteSnooze, alarmId)
        val alarm = fetchAlarmJob(alarmId).successValue()
        if (alarm != null) {
            if (!repeat && alarm.isEnabled) {
                alarm.isEnabled = false
                call<Unit>(updateAlarm, alarm)
            } else if (repeat && alarm.count != 0) {
                alarm.count = 0
                call<Unit>(updateAlarm, alarm)
            }
        }
        getAlarms()
        context.sendBroadcast(Intent(ACTION_UPDATE_ALARM))
    }

    /**
     * "Stop" on the upcoming-alarm notification: a repeating alarm skips this one day, a one-off
     * alarm is turned off.
     */
    suspend fun stopUpcomingAlarm(alarmId: Int) {
        val alarm = fetchAlarmJob(alarmId).successValue() ?: return
        if (alarm.isActive) {
            alarm.count = 1
        } else {
            alarm.isEnabled = false
        }
        call<Unit>(updateAlarm, alarm)
        getAlarms()
        context.sendBroadcast(Intent(ACTION_UPDATE_ALARM))
    }

    /** "Stop" on the snooze notification: the snooze is dropped and the next alarm scheduled. */
    suspend fun stopUpcomingSnooze(alarmId: Int) {
        cancelSnoozedAlarm(alarmId)
        call<Unit>(deleteSnooze, alarmId)
        getAlarms()
        context.sendBroadcast(Intent(ACTION_UPDATE_ALARM))
    }

    companion object {
        const val ACTION_ALERT = "com.multiutility.android.alarm.ALARM_ALERT"
        const val ACTION_UPCOMING = "com.fenlerix.android.alarm.ALARM_UPCOMING"
        const val ACTION_UPDATE_ALARM = "UPDATE_ALARM"
        const val SNOOZE_NOTIFICATION_ID = "snooze_notification_id"

        /** FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE */
        private const val FLAGS = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE

        /** nextAlarmTime with defaults chosen by [mask]: bit 16 skipDays, bit 32 the current time. */
        @JvmStatic
        fun at(
            controller: AlarmController,
            hour: Int,
            minute: Int,
            daysOfWeek: DaysOfWeek,
            extraDays: Int,
            skipDays: Int,
            mask: Int
        ): Calendar = controller.nextAlarmTime(
            hour, minute, daysOfWeek, extraDays,
            if (mask and 16 != 0) -1 else skipDays,
            System.currentTimeMillis()
        )

        @JvmStatic
        fun cancelScheduledAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java).setAction(ACTION_ALERT)
            alarmManager.cancel(PendingIntent.getBroadcast(context, 0, intent, FLAGS))
        }
    }
}

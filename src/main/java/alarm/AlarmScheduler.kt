/*
 * Schedules alarm, snooze and pre-alert broadcasts with AlarmManager and carries out the user
 * actions around them: toggling, removing, dismissing and stopping alarms. Database work goes
 * through injected use-case objects, run on ioScope or the injected IO dispatcher, while
 * notification and alert work runs on the main dispatcher. The next ring time comes from
 * nextAlarmTime or getAlarmCalendar, given an hour, a minute, a weekday set and day offsets. The
 * dismiss and stop paths end by calling loadAlarms to schedule the next ring and by broadcasting
 * UPDATE_ALARM so listeners refresh.
 */
package alarm

import app.abtest.FeatureFlags
import alert.AlertTask
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.welrovan.android.fenlerix.data.model.DaysOfWeek
import com.welrovan.android.fenlerix.receiver.AlarmReceiver
import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import dispatch.Dispatcher
import app.model2.JobSpec
import app.model2.Slot
import app.perf.AppSearchUtils
import com.app.retrofit.network.response.Either
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.alarm.DeleteSnooze
import app.alarm.GetAlarmById
import app.alarm.GetAlarmsCall
import app.alarm.GetEnabledAlarms
import app.alarm.GetSnoozeByAlarm
import app.alarm.InsertSnooze
import app.alarm.IsAlarmExists
import app.alarm.UpdateAlarm
import app.alarm.UpdateSnooze
import java.util.Calendar

class AlarmScheduler(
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

    /**
     * Background scope for database calls; the SupervisorJob keeps one failed child from
     * cancelling its siblings or the scope, so later launches still run.
     */
    @JvmField
    val ioScope: CoroutineScope = CoroutineScope(dispatchers.io + SupervisorJob())

    /**
     * Main-dispatcher scope for notification and alert work launched from callbacks such as
     * AlarmActionLambda; unlike ioScope it has no SupervisorJob.
     */
    @JvmField
    val mainScope: CoroutineScope = CoroutineScope(dispatchers.main)

    /**
     * Clears the snooze notification whose id was stored under snooze_notification_id. With -1 as
     * the alarm id it clears that stored notification without any snooze lookup. Otherwise it
     * clears it only when it belongs to this alarm's snooze: stored id 12 with snooze first 12
     * clears it, while snooze first 13 does nothing. A failed or empty snooze lookup returns
     * without touching notifications.
     */
    suspend fun cancelSnoozedAlarm(alarmId: Int) {
        if (alarmId == -1) {
            val notificationId = (PreferencesAccess.getStore() as PreferenceStore).readInt("snooze_notification_id", -1)
            if (notificationId != -1) {
                withContext(dispatchers.main, ClearNotificationTask(this, notificationId))
            }
            return
        }
        val snoozeResult = getSnoozeByAlarm.getSnooze(alarmId)
        if (!snoozeResult.isSuccess()) {
            return
        }
        val snooze = snoozeResult.successValue() ?: return
        val snoozeId = snooze.first
        val notificationId = (PreferencesAccess.getStore() as PreferenceStore).readInt("snooze_notification_id", -1)
        // -1 is the default for a missing preference, so nothing is cleared when no id was ever
        // stored.
        if (notificationId != -1 && notificationId == snoozeId) {
            withContext(dispatchers.main, ClearSnoozeNotificationTask(this, notificationId))
        }
    }

    /**
     * Stores the enabled flag and persists the job through updateAlarm on ioScope. When enabling a
     * job with isActive false, the next ring time is computed from initialDelay as the hour,
     * backoffDelay as the minute, maxRetries as the weekday set and attempts as extra days. A job
     * with isActive true gets timestamp 0. Disabling leaves the old timestamp in place.
     */
    fun setAlarmEnabled(jobSpec: JobSpec, enabled: Boolean) {
        jobSpec.isEnabled = enabled
        if (enabled) {
            val timestamp: Long
            if (!jobSpec.isActive) {
                val week = DaysOfWeek(jobSpec.maxRetries)
                timestamp = nextAlarmTime(jobSpec.initialDelay, jobSpec.backoffDelay, week, jobSpec.attempts).timeInMillis
            } else {
                timestamp = 0L
            }
            jobSpec.timestamp = timestamp
        }
        updateAlarm.start(ioScope, jobSpec, UpdateCallbacks.afterToggle)
    }

    /**
     * Arms the main alarm broadcast to AlarmReceiver at triggerAt, with the job id, its stored
     * time and its repeat flag as extras. scheduleSnooze uses the same action and request code 0,
     * and PendingIntent matching ignores extras, so arming one replaces whichever of the two was
     * armed before.
     */
    fun scheduleAlarm(context: Context, alarm: JobSpec, triggerAt: Long) {
        val alarmManager = context.getSystemService("alarm") as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "com.multiutility.android.alarm.ALARM_ALERT"
        intent.putExtra("alarm_id", alarm.jobId)
        intent.putExtra("alarm_time", alarm.timestamp)
        intent.putExtra("repeat_alarm", alarm.isActive)
        val broadcast = PendingIntent.getBroadcast(context, 0, intent, 335544320)
        // On API 31 and later, without the exact-alarm permission, the inexact
        // setAndAllowWhileIdle is used, so the ring may come late rather than the call failing.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(0, triggerAt, broadcast)
        } else {
            alarmManager.setExactAndAllowWhileIdle(0, triggerAt, broadcast)
        }
    }

    /**
     * Same broadcast as scheduleAlarm, but for a snooze: the alarm id is taken from the snooze's
     * second field and no repeat flag is sent.
     */
    fun scheduleSnooze(context: Context, snooze: Slot, triggerAt: Long) {
        val alarmManager = context.getSystemService("alarm") as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "com.multiutility.android.alarm.ALARM_ALERT"
        intent.putExtra("alarm_id", snooze.second)
        intent.putExtra("alarm_time", snooze.timestamp)
        val broadcast = PendingIntent.getBroadcast(context, 0, intent, 335544320)
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(0, triggerAt, broadcast)
        } else {
            alarmManager.setExactAndAllowWhileIdle(0, triggerAt, broadcast)
        }
    }

    /**
     * Arms an early ALARM_UPCOMING broadcast pre_alert_time milliseconds before the alarm, but
     * only when at least that much time is left. With pre_alert_time 600000 and the alarm 1800000
     * ms away, it fires 1200000 ms from now. With the alarm 300000 ms away, nothing is armed. Its
     * different action gives it a PendingIntent separate from the main alarm.
     */
    fun schedulePreAlert(context: Context, alarmJob: JobSpec) {
        val preAlertTime = FeatureFlags.getInstance().getLong("pre_alert_time")
        if (alarmJob.timestamp - System.currentTimeMillis() >= preAlertTime) {
            val timestamp = alarmJob.timestamp - preAlertTime
            val alarmManager = context.getSystemService("alarm") as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.action = "com.fenlerix.android.alarm.ALARM_UPCOMING"
            intent.putExtra("alarm_id", alarmJob.jobId)
            intent.putExtra("alarm_time", alarmJob.timestamp)
            intent.putExtra("repeat_alarm", alarmJob.isActive)
            val broadcast = PendingIntent.getBroadcast(context, 0, intent, 335544320)
            if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(0, timestamp, broadcast)
            } else {
                alarmManager.setExactAndAllowWhileIdle(0, timestamp, broadcast)
            }
        }
    }

    /**
     * Loads all snoozes on ioScope and returns the one with the smallest timestamp, or null for an
     * empty list. On equal timestamps the earlier entry wins, so times 500, 300, 300 pick the
     * second entry.
     */
    suspend fun getNextSnooze(): Slot? {
        var nearest: Slot? = null
        var earliest = Long.MAX_VALUE
        val snoozes = ioScope.async(block = LoadSnoozesTask(this)).await() as ArrayList<Slot>
        for (snooze in snoozes) {
            val time = snooze.timestamp
            if (time < earliest) {
                earliest = time
                nearest = snooze
            }
        }
        nearest?.second
        return nearest
    }

    /**
     * Computes the next ring time from hour i, minute i2 and the weekday set with the same steps
     * as getAlarmCalendar, plus an optional shift of i4 days (-1 means none) and a caller-given
     * clock. The past-time rollover applies only when i3 is 0: at 08:30, asking for 08:30 or 08:10
     * moves to tomorrow, while 08:45 stays today. i3 is then added as days after weekday
     * alignment.
     */
    fun nextAlarmTime(
        i: Int,
        i2: Int,
        daysOfWeek: DaysOfWeek,
        i3: Int,
        i4: Int = -1,
        currentTimeMillis: Long = System.currentTimeMillis()
    ): Calendar {
        val calendarInstance = Calendar.getInstance()
        calendarInstance.timeInMillis = currentTimeMillis
        val i6 = calendarInstance.get(11)
        val i7 = calendarInstance.get(12)
        if (i3 == 0 && (i < i6 || (i == i6 && i2 <= i7))) {
            calendarInstance.add(6, 1)
        }
        if (i4 != -1) {
            calendarInstance.add(6, i4)
        }
        calendarInstance.set(11, i)
        calendarInstance.set(12, i2)
        calendarInstance.set(13, 0)
        calendarInstance.set(14, 0)
        // getNextAlarm gives how many days to move forward to reach an allowed weekday; a zero or
        // negative result leaves the date as it is.
        val nextAlarm = daysOfWeek.getNextAlarm(calendarInstance)
        if (nextAlarm > 0) {
            calendarInstance.add(7, nextAlarm)
        }
        calendarInstance.add(7, i3)
        return calendarInstance
    }

    /**
     * Cancels the armed alarm first, then either deletes the alarm row (reload false) or
     * reschedules from the alarms (reload true). The UPDATE_ALARM broadcast is sent at once,
     * without waiting for either launched coroutine.
     */
    fun removeAlarm(alarmId: Int, reload: Boolean) {
        cancelAlarm(alarmId, EmptyAction)
        if (!reload) {
            mainScope.launch(dispatchers.io, block = DeleteAlarmTask(this, alarmId))
        } else {
            CoroutineScope(dispatchers.main).launch(block = RescheduleAlarmsTask(this))
        }
        val intent = Intent()
        intent.action = "UPDATE_ALARM"
        context.sendBroadcast(intent)
    }

    /**
     * Fire-and-forget: the cancel runs on ioScope, and onComplete is handed to CancelAlarmTask.
     */
    fun cancelAlarm(alarmId: Int, onComplete: () -> Unit) {
        ioScope.launch(block = CancelAlarmTask(this, alarmId, onComplete))
    }

    /**
     * Loads the alarm on the IO dispatcher, hands it to AlertTask on Dispatchers.Main and returns
     * that task's result. A failed lookup or a missing row returns null and shows nothing.
     */
    suspend fun showAlarm(alarmId: Int, intent: Intent, fromSnooze: Boolean): Any? {
        val alarmResult = withContext(dispatchers.io, GetAlarmTask(this, alarmId))
        if (!alarmResult.isSuccess()) {
            return null
        }
        val alarm = alarmResult.successValue() ?: return null
        return withContext(Dispatchers.Main, AlertTask(alarmId, context, intent, alarm, fromSnooze))
    }

    /**
     * Runs LoadAlarmsTask on the default dispatcher; the dismiss and stop paths call this after
     * changing rows.
     */
    suspend fun loadAlarms(): Any? {
        return withContext(dispatchers.default, LoadAlarmsTask(this))
    }

    /**
     * Starts RefreshTask and, alongside it, loads this alarm. The loaded row reaches
     * AlarmActionLambda kind 0, which sets a trigger time priority minutes from now (10 when
     * priority is 0) and launches NotifyRingtoneJob; a missing row triggers nothing there.
     */
    fun refreshAlarm(alarmId: Int) {
        ioScope.launch(block = RefreshTask(this))
        getAlarmById.start(ioScope, alarmId, AlarmActionLambda(alarmId, 0, this))
    }


    /**
     * Whether the alarm of a fired broadcast still exists (IsAlarmExists); a broadcast left over
     * from a deleted alarm rings nothing.
     */
    suspend fun checkFlagJob(alarmId: Int): Boolean = isAlarmExists.call<Boolean>(alarmId).successValue() == true

    /** After a reboot: the next alarm or snooze is scheduled again (loadAlarms). */
    suspend fun getAlarms(): Any? = loadAlarms()

    /** The alarm row of this id (Success(null) when there is none). */
    suspend fun fetchAlarmJob(alarmId: Int): Either<JobSpec?> = withContext(dispatchers.io, GetAlarmTask(this, alarmId))

    /**
     * Dismiss: stops the ringing, drops the alarm's snooze and its notification, turns a one-off
     * alarm off (a repeating one loses its skipped day) and schedules the next alarm.
     */
    fun dismissAlarm(alarmId: Int, repeat: Boolean): Job {
        // Runs on the calling thread before the coroutine starts; the returned Job lets the caller
        // wait for the database part.
        AppSearchUtils.clearAlarmState(context)
        return ioScope.launch { dismiss(alarmId, repeat) }
    }

    suspend fun dismiss(alarmId: Int, repeat: Boolean) {
        // The notification is cleared before deleteSnooze because cancelSnoozedAlarm finds it
        // through the snooze row; deleting first would leave that lookup empty and the
        // notification showing.
        cancelSnoozedAlarm(alarmId)
        deleteSnooze.call<Unit>(alarmId)
        val alarm = fetchAlarmJob(alarmId).successValue()
        if (alarm != null) {
            // A one-off alarm that is still enabled is turned off, while a repeating one only has
            // a non-zero count reset to 0. Rows already in that state are not written again.
            if (!repeat && alarm.isEnabled) {
                alarm.isEnabled = false
                updateAlarm.call<Unit>(alarm)
            } else if (repeat && alarm.count != 0) {
                alarm.count = 0
                updateAlarm.call<Unit>(alarm)
            }
        }
        loadAlarms()
        context.sendBroadcast(Intent("UPDATE_ALARM"))
    }

    /**
     * "Stop" on the upcoming-alarm notification: a repeating alarm skips this one day, a one-off
     * alarm is turned off.
     */
    suspend fun stopUpcomingAlarm(alarmId: Int) {
        // A failed or missing lookup returns without rescheduling or broadcasting.
        val alarm = fetchAlarmJob(alarmId).successValue() ?: return
        // The stored row's repeat flag decides the outcome, not a caller argument. count 1 is the
        // skipped-day value, the same one AlarmActionLambda kind 1 sets.
        if (alarm.isActive) {
            alarm.count = 1
        } else {
            alarm.isEnabled = false
        }
        updateAlarm.call<Unit>(alarm)
        loadAlarms()
        context.sendBroadcast(Intent("UPDATE_ALARM"))
    }

    /** "Stop" on the snooze notification: the snooze is dropped and the next alarm scheduled. */
    suspend fun stopUpcomingSnooze(alarmId: Int) {
        // Same order as dismiss: the notification is matched through the snooze row before that
        // row is deleted. The alarm row itself is left unchanged.
        cancelSnoozedAlarm(alarmId)
        deleteSnooze.call<Unit>(alarmId)
        loadAlarms()
        context.sendBroadcast(Intent("UPDATE_ALARM"))
    }

    /**
     * Static helpers usable without going through an instance's own methods; at delegates to the
     * given scheduler's nextAlarmTime with the current clock.
     */
    companion object {
        /** nextAlarmTime with its defaults chosen by [mask]: bit 16 the skipped day, bit 32 now. */
        @JvmStatic
        fun at(
            scheduler: AlarmScheduler,
            hour: Int,
            minute: Int,
            daysOfWeek: DaysOfWeek,
            extraDays: Int,
            skipDays: Int,
            mask: Int
        ): Calendar = scheduler.nextAlarmTime(
            hour, minute, daysOfWeek, extraDays, if (mask and 16 != 0) -1 else skipDays, System.currentTimeMillis()
        )

        /**
         * The next time [hour]:[minute] rings on the allowed [daysOfWeek], [extraDays] later (the
         * calendar of nextAlarmTime, without a skipped day).
         */
        @JvmStatic
        fun getAlarmCalendar(context: Context, hour: Int, minute: Int, daysOfWeek: DaysOfWeek, extraDays: Int): Calendar {
            // Uses the device clock and default time zone at call time; unlike nextAlarmTime, no
            // clock can be passed in.
            val calendar = Calendar.getInstance()
            // Only with no extra days is a time at or before the current minute moved to tomorrow:
            // at 07:00, asking for 07:00 rings tomorrow, while 07:01 still rings today.
            if (extraDays == 0 && (hour < calendar.get(Calendar.HOUR_OF_DAY) ||
                    (hour == calendar.get(Calendar.HOUR_OF_DAY) && minute <= calendar.get(Calendar.MINUTE)))
            ) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val addDays = daysOfWeek.getNextAlarm(calendar)
            if (addDays > 0) {
                calendar.add(Calendar.DAY_OF_WEEK, addDays)
            }
            // extraDays is added after weekday alignment, so the result can fall on a day outside
            // daysOfWeek.
            calendar.add(Calendar.DAY_OF_WEEK, extraDays)
            return calendar
        }

        /**
         * Cancels the main alarm PendingIntent, which has the same component, action and request
         * code as in scheduleAlarm and scheduleSnooze, so whichever was armed last is cancelled.
         * The ALARM_UPCOMING pre-alert uses another action and is not touched.
         */
        @JvmStatic
        fun cancelScheduledAlarm(context: Context) {
            val alarmManager = context.getSystemService("alarm") as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.action = "com.multiutility.android.alarm.ALARM_ALERT"
            alarmManager.cancel(PendingIntent.getBroadcast(context, 0, intent, 335544320))
        }
    }
}

/*
 * Stores the trigger time for an alarm's snooze slot, then schedules its notification. An existing
 * slot gets its timestamp set and is updated, and its callback launches the notification directly.
 * If no slot exists, a new one with first value 0 is inserted, and its callback reruns
 * scheduleAlarmJob, which reloads the slot for that alarm id.
 */
package alarm

import app.model2.Slot
import kotlinx.coroutines.withContext

@Suppress("unused")
suspend fun AlarmScheduler.scheduleAndNotifyJob(
    triggerAtTimestamp: Long,
    alarmId: Int,
    enabled: Boolean,
) {
    val details: Slot? = withContext(dispatchers.background) { loadAlarmJob(alarmId) }
    details?.let { d ->
        d.timestamp = triggerAtTimestamp
        updateSnooze.start(
            ioScope,
            d,
            ScheduleOnResultCallback(
                this,
                triggerAtTimestamp,
                alarmId,
                d,
                enabled
            ) as (Any?) -> Unit
        )
    } ?: run {
        val newAlarm = Slot(0, triggerAtTimestamp, alarmId)
        insertSnooze.start(
            ioScope,
            newAlarm,
            RetryScheduleCallback(
                alarmId,
                triggerAtTimestamp,
                this,
                enabled
            ) as (Any?) -> Unit
        )
    }
}

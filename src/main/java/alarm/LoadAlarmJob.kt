/*
 * Loads the snooze slot stored for an alarm, or null if no success value is returned.
 */
package alarm

import app.model2.Slot

@Suppress("unused")
suspend fun AlarmScheduler.loadAlarmJob(alarmId: Int): Slot? {
    return this.getSnoozeByAlarm.getSnooze(alarmId).successValue()
}

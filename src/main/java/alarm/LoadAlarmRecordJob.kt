/*
 * Performs the same lookup as loadAlarmJob: the alarm's snooze slot, or null if there is no
 * success value.
 */
package alarm

import app.model2.Slot

@Suppress("unused")
suspend fun AlarmScheduler.loadAlarmRecordJob(alarmId: Int): Slot? {
    return this.getSnoozeByAlarm.getSnooze(alarmId).successValue()
}

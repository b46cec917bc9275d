package alarm

import app.model2.Slot

@Suppress("unused")
suspend fun AlarmController.loadAlarmJob(alarmId: Int): Slot? {
    // Yields null when the snooze is missing or the read fails.
    return this.snoozeQuery.getSnoozeByAlarm(alarm_id = alarmId).successValue()
}

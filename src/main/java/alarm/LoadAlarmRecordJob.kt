package alarm

import app.model2.Slot

@Suppress("unused")
suspend fun AlarmController.loadAlarmRecordJob(alarmId: Int): Slot? {
    return this.snoozeQuery.getSnoozeByAlarm(alarm_id = alarmId).successValue()
}

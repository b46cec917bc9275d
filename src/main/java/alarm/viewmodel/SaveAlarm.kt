/*
 * Builds a JobSpec from the current edit state, posts it to savedAlarmLiveData, then calls
 * wasFired on it on the IO dispatcher. JobSpec fields carry alarm data: tag holds the title,
 * maxRetries the coded days, and limit and timeUnit the snooze pair.
 */
package alarm.viewmodel

import app.model2.JobSpec
import com.welrovan.android.fenlerix.data.model.AlarmType
import kotlinx.coroutines.withContext

suspend fun AlarmViewModel.saveAlarm(alarmId: Int, mId: Int) {
    val alarmTime: Long = alarmController.nextAlarmTime(alarmId, mId, daysOfWeek, dayOfWeek).timeInMillis
    val description = alarmTitle.get()
    val snoozeEnabled = snoozeEnabled.get() ?: false
    val daysOfWeek = daysOfWeek.coded
    // A ringtone id of -1 marks silent and is stored in isPeriodic; a null ringtone gives false
    // here and the uri text "null".
    val isSilent = ringtone?.id == -1
    val ringtone1 = "${ringtone?.uri}"
    val ringtoneIndex = ringtoneIndex
    val alarmType = alarmType.ordinal
    val volume = volume
    val snoozeDelay = snoozeDelay.first
    val snoozeRepeat = this.snoozeDelay.second
    val alarmData = JobSpec(
        tag = description,
        isEnabled = true,
        isPeriodic = isSilent,
        initialDelay = alarmId,
        backoffDelay = mId,
        requestCode = -1,
        maxRetries = daysOfWeek,
        isExpedited = snoozeEnabled,
        groupName = ringtone1,
        priority = ringtoneIndex,
        batchSize = alarmType,
        weight = volume,
        limit = snoozeDelay,
        timeUnit = snoozeRepeat,
    )
    if (this.alarmType == AlarmType.Alarm) {
        // this. is needed because the local daysOfWeek shadows the object with its coded int.
        val isRepeatSet = this.daysOfWeek.isRepeatSet()
        // Repeating alarms store timestamp 0 and are active; one-shot alarms keep the computed
        // time and are inactive.
        alarmData.timestamp = if (isRepeatSet) 0L else alarmTime
        alarmData.isActive = isRepeatSet
    } else {
        // Non-alarm types keep dayOfWeek in attempts and are never active.
        alarmData.attempts = dayOfWeek
        alarmData.timestamp = alarmTime
        alarmData.isActive = false
    }
    savedAlarmLiveData.postValue(alarmData)
    withContext(dispatcher.io) { alarmData.wasFired() }
}

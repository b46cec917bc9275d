/*
 * Loads one alarm on the IO dispatcher and copies its fields into the edit view model's observable
 * state, using defaults wherever the alarm is missing. Helpers for snooze text, snooze progress
 * and week days are launched on mainScope. A separate viewModelScope coroutine loads ringtones and
 * picks the current one, running alongside the rest of this function. The function ends by
 * computing a trigger time and passing it to scheduleTimeUpdate.
 */
package alarm.viewmodel

import alarm.call
import support.CoreUtils
import app.alarm.callAlarmRepository
import app.model2.JobSpec
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.e_2
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.data.model.DaysOfWeek
import com.welrovan.android.fenlerix.data.model.toRinToneModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

suspend fun AlarmEditViewModel.loadAlarmDetails(alarmId: Int) {
    // currentAlarm is null when the use case gives no success value, so every read below uses safe
    // calls.
    currentAlarm = withContext(dispatcher.io) { getAlarmByIdUseCase.call<JobSpec>(alarmId).successValue() }
    title.set(currentAlarm?.tag)
    activeState.set(currentAlarm?.isExpedited == true)
    // saveAlarm stores daysOfWeek.coded in maxRetries, so it is decoded back here; 0 when there is
    // no alarm.
    daysOfWeek = DaysOfWeek(currentAlarm?.maxRetries ?: 0)
    CoreUtils.launch(mainScope, null, null, SnoozeTextUpdater(currentAlarm?.priority ?: 0, this, null), 3)
    CoreUtils.launch(mainScope, null, null, SnoozeProgressUpdater(currentAlarm?.weight ?: 0, this, null), 3)
    val limit = currentAlarm?.limit ?: 0
    val unit2 = currentAlarm?.timeUnit ?: TimeUnit.SECONDS
    // limit and timeUnit hold the snooze delay pair written by saveAlarm; defaults are 0 and
    // SECONDS.
    startCountdown(Pair(limit, unit2))
    countdownEvent.value = Pair(currentAlarm?.initialDelay, currentAlarm?.backoffDelay)
    isLoading.set(true)
    CoreUtils.launch(mainScope, null, null, WeekDaysBuilder(this, null), 3)
    // Not awaited, so ringtone state may be set after loadEvent is posted.
    viewModelScope.launch {
        withContext(dispatcher.io) {
            getAllRingToneListUseCase.callAlarmRepository(4).successValue()?.map {
                it.toRinToneModel()
            }
        }?.toMutableList()?.apply {
            // The extra entry at index 0 shifts every repository ringtone up by one.
            add(0, e_2.N(app))
        }?.let { ringtonesList ->
            ringtoneList.postValue(ringtonesList)
            // The uri string is compared with the stored groupName; if nothing matches no ringtone
            // is set, and if several match the last one wins.
            if (currentAlarm != null) {
                ringtonesList.forEach { ringtone ->
                    if ("${ringtone.uri}" == currentAlarm?.groupName) {
                        setRingtone(ringtone)
                    }
                }
            } else setRingtone(ringtonesList.getOrElse(1) { ringtonesList[0] })
        }
    }
    val alarm = currentAlarm
    val dayOffset = alarm?.attempts ?: 0
    // Calendar field 6 is DAY_OF_YEAR. Alarm type with attempts 2 gives now plus 2 days. Other
    // types with attempts 0 use the stored timestamp (0 with no alarm), and attempts 3 gives now
    // plus 3 days.
    val timeInMillis = if (alarm != null && alarm.batchSize == AlarmType.Alarm.ordinal) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(6, currentAlarm?.attempts ?: 0)
        calendar.timeInMillis
    } else {
        if (dayOffset == 0) {
            currentAlarm?.timestamp ?: 0L
        } else {
            val calendar2: Calendar = Calendar.getInstance()
            calendar2.add(6, dayOffset)
            calendar2.timeInMillis
        }
    }
    currentAlarm?.let {
        loadEvent.postValue(it)
    }
    scheduleTimeUpdate(timeInMillis)
}

/*
 * Reports whether a snooze record exists for the given alarm's job id; a null alarm yields false
 * without any lookup.
 */
package alarm.viewmodel

import alarm.getSnooze
import app.model2.JobSpec
import app.model2.Slot

suspend fun CheckAlarmCoroutine(
    alarmSpec: JobSpec?, viewModel: AlarmViewModel
): Boolean {
    if (alarmSpec == null) return false
    val getAlarmTask = viewModel.getSnoozeAlarmUseCase.getSnooze(alarmSpec.jobId)
    val snooze = getAlarmTask.successValue()
    return snooze != null
}

/*
 * Posts the number of active alarms to selectedAlarmId; when the query fails nothing is posted, so
 * observers keep the previous value.
 */
package alarm.viewmodel

import alarm.call
import app.alarm.JobSpecList

suspend fun CountAlarmsCoroutine(viewModel: AlarmHomeViewModel) {
    val task = viewModel.getActiveAlarmsUseCase.call<JobSpecList>(Unit)
    if(task.isSuccess()) {
        val alarmSpecList = task.successValue<JobSpecList>()
        viewModel.selectedAlarmId.postValue(alarmSpecList?.size)
    }

}

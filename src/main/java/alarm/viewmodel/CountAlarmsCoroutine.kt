package alarm.viewmodel

import app.alarm.JobSpecList

suspend fun CountAlarmsCoroutine(viewModel: AlarmHomeViewModel) {
    val task = viewModel.getActiveAlarmsUseCase.getEnabledAlarms()
    if(task.isSuccess()) {
        val alarmSpecList = task.successValue<JobSpecList>()
        // A failed load posts nothing, while a success with a null list posts null.
        viewModel.selectedAlarmId.postValue(alarmSpecList?.size)
    }

}

/*
 * Fetches an alarm by id and posts it to the live data only when it is non-null.
 */
package alarm.viewmodel

import app.model2.JobSpec

suspend fun fetchLocation(viewModel: AlarmViewModel2, locationId: Int) {
    val result = viewModel.getAlarmById(locationId)

    val alarm = result.successValue() as JobSpec?

    alarm?.let {
        viewModel.alarmLiveData.postValue(it)
    }
}

/*
 * Returns the alarm controller's result cast to a nullable JobSpec.
 */
package alarm.viewmodel

import app.model2.JobSpec

suspend fun LoadDataCoroutine(viewModel: AlarmViewModel): JobSpec? {

    val nextAlarm = viewModel.alarmController.getAlarms() as JobSpec?
    return nextAlarm
}

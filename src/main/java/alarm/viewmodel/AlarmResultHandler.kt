/*
 * Callback that ignores its argument and posts the alarm to saveEvent; for any kind other than 0
 * it first asks alarmController to cancel the alarm's jobId.
 */
package alarm.viewmodel

import app.model2.JobSpec

class AlarmResultHandler(private val viewModel: AlarmEditViewModel, private val alarm: JobSpec, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        onResult(Unit)
    }

    fun onResult(unit: Unit) {
        when (kind) {
            0 -> {
                viewModel.saveEvent.postValue(alarm)
            }
            else -> {
                viewModel.alarmController.cancelAlarm(alarm.jobId) {}
                viewModel.saveEvent.postValue(alarm)
            }
        }
    }
}

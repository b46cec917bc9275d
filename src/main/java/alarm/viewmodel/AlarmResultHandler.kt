package alarm.viewmodel

import app.model2.JobSpec

class AlarmResultHandler(private val viewModel: AlarmViewModel, private val alarm: JobSpec, private val kind: Int) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        onResult(p1)
    }

    fun onResult(unit: Unit) {
        // Kind 0 only publishes the alarm. Any other kind first cancels the job, then publishes
        // it.
        when (kind) {
            0 -> {
                viewModel.alarmLiveData.postValue(alarm)
            }
            else -> {
                viewModel.alarmController.runAction(alarm.jobId, ClickAction.CANCEL)
                viewModel.alarmLiveData.postValue(alarm)
            }
        }
    }
}

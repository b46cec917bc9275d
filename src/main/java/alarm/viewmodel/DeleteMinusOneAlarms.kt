package alarm.viewmodel

import app.connectivity.CommonUtils
import com.app.retrofit.network.response.Either

class DeleteMinusOneAlarms(private val viewModel: AlarmViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedAlarms.forEach {
            CommonUtils.trackEvent("MinusOne_Alarm_Deleted", strvalue = it.label)
            // Only alarms whose snooze deletion succeeds get the refresh scheduled; failures are
            // skipped silently.
            when (viewModel.alarmDeleteUseCase.deleteSnooze(it.id)) {
                is Either.Success -> viewModel.alarmController.scheduleAction(
                    it.id,
                    DisableSnoozeAction(viewModel, 0)
                )

                else -> {}
            }
        }

        // Cleared after the loop even if some deletions failed.
        viewModel.clearSelection()
    }
}

/*
 * For each selected alarm, logs a tracking event and calls the delete use case; only a Success
 * result cancels the scheduled alarm with a refresh callback, and other results are skipped. The
 * selection is cleared once the loop finishes.
 */
package alarm.viewmodel

import alarm.call
import app.connectivity.CommonUtils
import com.app.retrofit.network.response.Either

class DeleteMinusOneAlarms(private val viewModel: AlarmViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedAlarms.forEach {
            CommonUtils.trackEvent("MinusOne_Alarm_Deleted", strvalue = it.label)
            when (viewModel.alarmDeleteUseCase.call<Unit>(it.id)) {
                is Either.Success<*> -> viewModel.alarmController.cancelAlarm(
                    it.id,
                    DisableSnoozeAction(viewModel, 0)
                )

                else -> {}
            }
        }

        viewModel.clearSelection()
    }
}

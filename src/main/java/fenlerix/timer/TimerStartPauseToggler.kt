/*
 * Handles the start/pause button according to pickerState. States 0, 3 and -1 start the timer from
 * the input fields and run PlayClickTrackJob. State 2, which pausing sets, starts it again and
 * runs PlayClickLogJob instead. Any other state pauses.
 */
package fenlerix.timer

import app.connectivity.CommonUtils
import kotlinx.coroutines.withContext

suspend fun toggleStartPause(viewModel: TimerViewModel2) {
    val state = viewModel.pickerState.get()
    if (state == 0 || viewModel.pickerState.get() == 3 || viewModel.pickerState.get() == -1) {
        viewModel.startTimer(
            viewModel.inputHours,
            viewModel.inputMinutes,
            viewModel.inputSeconds
        )
        withContext(viewModel.dispatcher.main) {
            PlayClickTrackJob(
                viewModel, null
            ).invokeSuspend(Unit)
        }
    } else if (viewModel.pickerState.get() == 2) {
        viewModel.startTimer(
            viewModel.inputHours,
            viewModel.inputMinutes,
            viewModel.inputSeconds
        )
        withContext(viewModel.dispatcher.main) {
            PlayClickLogJob(
                viewModel, null
            ).invokeSuspend(Unit)
        }
    } else {
        // Pausing only cancels the countdown and sets state 2, so the next press takes the resume
        // branch; timerMillis is not changed.
        viewModel.countDownTimer?.let { it.cancel() }
        viewModel.pickerState.set(2)
        CommonUtils.logEvent("MinusOne_Timer_PauseClick")
    }
}

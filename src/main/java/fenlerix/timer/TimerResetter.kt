/*
 * Returns the timer to idle. Progress and the countdown are cleared, and the input fields take the
 * current hours, minutes and seconds. The timer service is then stopped.
 */
package fenlerix.timer

import app.perf.AppSearchUtils
import kotlinx.coroutines.withContext

suspend fun resetTimer(viewModel: TimerViewModel2, isPreloading: Boolean) {
    viewModel.run {
        progressSteps = 0
        progressMax.set(0)
        progressValue.set(0)
        countDownTimer?.let { it.cancel() }
        countDownTimer = null
        timerMillis = 0L
        inputHours = hours.toString()
        inputMinutes = minutes.toString()
        inputSeconds = seconds.toString()
        displayText.set("")
        // State 3 is one of the states that toggleStartPause treats as ready to start.
        pickerState.set(3)
        // Resets made while preloading skip the click-tracking job.
        if (!isPreloading) {
            withContext(dispatcher.main) {
                ResetClickTrackJob(2, null).invokeSuspend(Unit)
            }
        }
        setTime(hours, minutes, seconds)
        AppSearchUtils.stopTimerService(application)
    }
}

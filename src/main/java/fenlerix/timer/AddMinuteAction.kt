/*
 * Pauses the countdown, adds one minute to the remaining time, resets progress to the new total,
 * refreshes the display on the main dispatcher and logs the click.
 */
package fenlerix.timer

import app.connectivity.CommonUtils
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun addMinuteToTimer(viewModel: TimerViewModel2) {
    viewModel.countDownTimer?.let { it.cancel() }
    viewModel.run {
        timerMillis += TimeUnit.MINUTES.toMillis(1)
        totalSeconds = TimeUnit.MILLISECONDS.toSeconds(timerMillis).toInt()
        // There are four progress steps per second, and value equals max so the bar starts full;
        // for example 90000 ms plus 60000 ms gives 150 seconds, so both become 600.
        progressValue.set(totalSeconds * 4)
        progressMax.set(totalSeconds * 4)
        withContext(dispatcher.main) {
            RefreshDisplayJob(viewModel, null).invokeSuspend(Unit)
        }
        CommonUtils.logEvent("MinusOne_Timer_AddMinute_Clicked")
    }
}

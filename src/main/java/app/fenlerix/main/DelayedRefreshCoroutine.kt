/*
 * Sets the timer state to true, waits one second, then starts the timer service.
 */
package app.fenlerix.main

import kotlinx.coroutines.delay

suspend fun ClockMainView.refreshTimerAfterDelay() {
    ClockMainView.timerViewModelOf(this).updateState(true)
    delay(1000L)
    startTimerService()
}

/*
 * Loads clock data through the clock view model in the caller's context, then runs
 * ClockDataLoadedAction on the main dispatcher.
 */
package app.fenlerix.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClockMainView.loadClockData() {
    ClockMainView.clockViewModelOf(this).loadData()
    withContext(Dispatchers.Main, ClockDataLoadedAction(this, null) as suspend CoroutineScope.() -> Unit)
}

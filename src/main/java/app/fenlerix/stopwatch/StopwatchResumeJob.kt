/*
 * Restores the paused state, marks the stopwatch as RESUME, then runs the NotifyStateCoroutine
 * body on the view model's main dispatcher.
 */
package app.fenlerix.stopwatch

import com.welrovan.android.fenlerix.data.model.StopWatchState
import kotlinx.coroutines.withContext

internal class StopwatchResumeJob(private val viewModel: StopWatchViewModel) {
    suspend operator fun invoke() {
        StopWatchViewModel.restorePauseState(viewModel)
        // The state is set before the main-dispatcher step runs.
        viewModel.state.set(StopWatchState.RESUME)
        withContext(viewModel.dispatchers.main) { NotifyStateCoroutine(viewModel, null).invokeSuspend(Unit) }
    }
}

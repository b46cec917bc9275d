/*
 * Refreshes the display about every 100 ms while the state is START or RESUME, and ends when the
 * state changes or the coroutine is cancelled.
 */
package app.fenlerix.stopwatch

import android.os.SystemClock
import com.welrovan.android.fenlerix.data.model.StopWatchState
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

internal class StopwatchTickJob(private val viewModel: StopWatchViewModel) {
    suspend operator fun invoke() {
        try {
            while(viewModel.state.get() == StopWatchState.START || viewModel.state.get() == StopWatchState.RESUME) {
                // Passes the time since elapsedTime on the elapsedRealtime clock; for example,
                // 15000 minus 12000 gives 3000.
                StopWatchViewModel.updateDisplay(viewModel, SystemClock.elapsedRealtime() - viewModel.elapsedTime)
                delay(100L)
            }
        } catch(e: CancellationException) {
            e.message
        }
    }
}

/*
 * Reads one feature flag and, on the view model's main dispatcher, runs either the
 * MarkStartedCoroutine body or the MarkStoppedCoroutine body, so exactly one of them runs per
 * call.
 */
package app.fenlerix.stopwatch

import app.abtest.FeatureFlags
import kotlinx.coroutines.withContext

internal class AdRouteJob(private val viewModel: StopWatchViewModel) {
    suspend operator fun invoke() {
        val isAdEnabled =
            FeatureFlags.isEnabled("fenlerix_minusone_stopwatchtab_ad_enable")

        // Both branches switch to this same dispatcher; only the coroutine body differs.
        val dispatcher = viewModel.dispatchers.main
        when {
            isAdEnabled -> withContext(dispatcher) { MarkStartedCoroutine(viewModel, null).invokeSuspend(Unit) }
            else -> withContext(dispatcher) { MarkStoppedCoroutine(viewModel, null).invokeSuspend(Unit) }
        }
    }
}

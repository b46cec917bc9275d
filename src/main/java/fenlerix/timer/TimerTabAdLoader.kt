/*
 * Runs SetActiveJob when the timer-tab ad flag is enabled and ClearActiveJob otherwise, both on
 * the view model's io dispatcher, so exactly one of them runs per call.
 */
package fenlerix.timer

import app.abtest.FeatureFlags
import kotlinx.coroutines.withContext

suspend fun loadTimerTabAd(viewModel: TimerViewModel2) {
    if (FeatureFlags.isEnabled("fenlerix_minusone_timertab_ad_enable")) {
        withContext(viewModel.dispatcher.io) {
            SetActiveJob(viewModel, null).invokeSuspend(Unit)
        }
    } else {
        withContext(viewModel.dispatcher.io) {
            ClearActiveJob(viewModel, null).invokeSuspend(Unit)
        }
    }
}

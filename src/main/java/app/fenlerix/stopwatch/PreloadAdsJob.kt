/*
 * Stores the preloading-ads flag in the view model, then runs the StartTimerCoroutine body on
 * Dispatchers.Main.
 */
package app.fenlerix.stopwatch

import app.abtest.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PreloadAdsJob(private val viewModel: StopWatchViewModel) {
    suspend operator fun invoke() {

        // The flag is stored before the thread switch, so it is already set when the main-thread
        // body starts.
        viewModel.isPreloadingAdsEnabled.set(FeatureFlags.isEnabled("minusone_preloading_ads_enable"))

        withContext(Dispatchers.Main) { StartTimerCoroutine(viewModel, null).invokeSuspend(Unit) }

    }
}

/*
 * Copies the preloading-ads feature flag into preloadingAdsText, and only then runs
 * StartCountdownJob on the main dispatcher.
 */
package fenlerix.timer

import app.abtest.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPreloadingAds(vm: TimerViewModel2) {
    vm.preloadingAdsText.set(FeatureFlags.isEnabled("minusone_preloading_ads_enable"))
    withContext(Dispatchers.Main) {
        StartCountdownJob(vm, null).invokeSuspend(Unit)
    }
}

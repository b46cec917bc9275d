/*
 * Runs only when both hot-word feature flags are on. It checks the primary cache key, then the
 * secondary one 300 ms later, and reports each key that lacks cached hot words through
 * HotwordsSdk. A key is reported only while its sent flag there is still false.
 */
package hotwords

import app.abtest.FeatureFlags
import app.licenses.LicenseClickAction

import kotlinx.coroutines.delay

import repository.HotwordsRepository

class HotwordsCheckJob(private val store: HotwordsRepository) {
    suspend fun run() {
        if (!FeatureFlags.isEnabled("is_hotwords_enabled") || !FeatureFlags.isEnabled("platform_search_screen_open_enable_hotwords")) return
        if (store.getCachedHotWords(store.primaryCacheKey, true) == null) {
            if (!HotwordsSdk.firstWarningSent) {
                HotwordsSdk.firstWarningSent = true
                HotwordsSdk.report(5, store.primaryCacheKey, LicenseClickAction(0))
            }
        }
        delay(300)
        if (store.getCachedHotWords(store.secondaryCacheKey, true) == null) {
            if (!HotwordsSdk.secondWarningSent) {
                HotwordsSdk.secondWarningSent = true
                HotwordsSdk.report(5, store.secondaryCacheKey, LicenseClickAction(1))
            }
        }
    }
}

package app.clock.onboarding

import app.abtest.FeatureFlags
import kotlinx.coroutines.withContext

/**
 * Same pattern as the privacy link, but opened through openUrlFallback.
 */
internal suspend fun ClockSettingsViewModel.termsOpener() {
    logEvent("hamburger_item_click", "TOS")
    val url: String = FeatureFlags.getString("terms_of_service_url")
    withContext(dispatcher.context) {
        openUrlFallback(url)
    }
}

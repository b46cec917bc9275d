package app.clock.onboarding

import app.abtest.FeatureFlags
import kotlinx.coroutines.withContext

/**
 * The URL comes from remote config and is opened on the dispatcher's context.
 */
internal suspend fun ClockSettingsViewModel.privacyPolicyOpener() {
    logEvent("hamburger_item_click", "Privacy")
    val url: String = FeatureFlags.getString("privacy_policy_url")
    withContext(dispatcher.context) {
        openUrl(url)
    }
}

/*
 * Refreshes the ad-preloading flag, then builds a result with LoadAlarmsCoroutine2 on the IO
 * dispatcher. Back on the caller's context it publishes that result to headerText and snoozeFlag.
 * dayText is updated only once default alarms have been added.
 */
package alarm.viewmodel

import app.abtest.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadAlarmsCoroutine(
    private val viewModel: AlarmViewModel,
    private val infoOnly: Boolean,
    private val forceRefresh: Boolean,
    private val showLoader: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.adsPreloadingEnabled =
            FeatureFlags.isEnabled("minusone_preloading_ads_enable")

        // withContext suspends until the block returns, so the observable fields below are set on
        // the caller's dispatcher, not on IO.
        val result = withContext(viewModel.dispatcher.io) {
            LoadAlarmsCoroutine2(viewModel, forceRefresh, infoOnly)
        }
        viewModel.headerText.set(result)
        viewModel.snoozeFlag.set(result.isEmpty())

        val bit = viewModel.prefs.sharedPreferences.getBoolean(
            "isDefaultAlarmsAdded",
            false
        )
        // When the stored flag is false or missing, dayText keeps its previous value.
        if (bit) {
            viewModel.dayText.set(result.isEmpty())
        }
    }
}

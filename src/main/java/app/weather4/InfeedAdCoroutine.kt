/*
 * Decides, after a short pause, whether the weather screen shows an in-feed ad, and posts either a
 * medium-rectangle AdConfig or null to the view model's message source.
 */
package app.weather4

import app.abtest.FeatureFlags
import app.googleads.GoogleAdsManager as AdEligibility
import app.ads.AdConfig
import app.utils.ResultUtils
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.delay

// Posts the in-feed ad configuration, or null when no ad should be shown.
internal suspend fun infeedAdCoroutine(viewModel: WeatherViewModel) {
    // The 200 ms pause comes before every check, so nothing is posted sooner than that.
    delay(200L)
    val adUnitId = ResultUtils.getAdUnitId()
    val infeedAdEnabled = FeatureFlags.isEnabled("enable_platform_weather_screen_infeed_ad")
    val locationClient = viewModel.locationClient
    val message = viewModel.messageSource
    // All three must hold: a non-null location client, network connectivity, and ad eligibility
    // for the unit id and feature flag; a null client goes straight to the null post.
    if (locationClient != null && locationClient.isConnectedToNetwork2() && AdEligibility.isEnableAd(adUnitId, infeedAdEnabled)) {
        val adSizes = arrayOf(AdSize.MEDIUM_RECTANGLE)
        val adUnitIdForAd = ResultUtils.getAdUnitId()
        val preloadingEnabled = FeatureFlags.isEnabled("platform_weather_screen_preloading_ads_enable")
        message.postValue(AdConfig(
            /* placementId */ "",
            /* extras */ adSizes,
            /* adUnitId */ adUnitIdForAd,
            false,
            /* featureId */ "homescreen_widget",
            /* isPreloadAdsEnabled */ preloadingEnabled, 0
        ))
    } else {
        // Posting null tells observers that no ad should be shown.
        message.postValue(null)
    }
}

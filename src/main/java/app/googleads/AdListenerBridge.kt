package app.googleads

import app.ads.AdRequestInfo
import app.ads.AdUtils
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The AdListener set on a banner view: passes every callback on to listener and logs the ad
 * events (failure with its error code, open, click, impression) for adInfo's unit, source and
 * screen, as AdAnalyticsListener does for the list rows.
 */
class AdListenerBridge(
    private val listener: AdListener,
    private val view: AdManagerAdView,
    private val adInfo: AdRequestInfo
) : AdListener() {

    // The unit the request named, else the one set on the view.
    private val adUnitId: String
        get() = adInfo.adUnitId ?: view.adUnitId ?: ""

    override fun onAdLoaded() {
        listener.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdUtils.logAdEvent(error.code, "dfp_ad_failed", adInfo.adSource, adUnitId, adInfo.eventSource)
        listener.onAdFailedToLoad(error)
    }

    override fun onAdOpened() {
        AdUtils.logAdEvent(-1, "dfp_ad_opened", adInfo.adSource, adUnitId, adInfo.eventSource)
        listener.onAdOpened()
    }

    override fun onAdClicked() {
        AdUtils.logAdEvent(-1, "dfp_ad_clicked", adInfo.adSource, adUnitId, adInfo.eventSource)
        listener.onAdClicked()
    }

    override fun onAdImpression() {
        val event = AnalyticsEvent("Display_Ad_Impression", null)
        event.putParam(adInfo.adSource, "ad_source")
        event.putParam(adUnitId, "ad_unit_id")
        event.putParam(6100, "apid")
        event.putParam(adInfo.eventSource, "eventsrc")
        AnalyticsTracker.trackEvent(event)
        listener.onAdImpression()
    }

    override fun onAdClosed() {
        listener.onAdClosed()
    }
}

/*
 * Shows and tracks one Ad Manager banner kept in an AdConfig. When the ad loads, the listener
 * reveals the frame, lets the surrounding RecyclerView item wrap its height, and moves
 * model.adView into the frame. A failure logs the error code and marks the model failed. Opens and
 * clicks are logged through AdUtils.logAdEvent with -1 in the code slot, while impressions go out
 * as a custom analytics event instead.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SearchAnalytics.sendCustomEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.welrovan.android.model.CustomAnalyticsEvent

class AdAnalyticsListener(
    private val model: AdConfig,                 // holder for adView and state
    private val container: FrameLayout,          // target frame where ad is rendered
    private val view: ConstraintLayout          // outer layout resized when the ad loads
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        container.visibility = View.VISIBLE

        // Reset size on the provided layout params
        val params = view.layoutParams as RecyclerView.LayoutParams
        // The outer layout must sit directly in a RecyclerView, since its params are cast to
        // RecyclerView.LayoutParams; wrap height with full width lets the row grow to fit the
        // loaded ad.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = params

        // Add adview
        if(model.adView?.parent!=null) {
            (model.adView?.parent as ViewGroup).removeView(model.adView)
        }
        // The ad's children cannot take focus, so scrolling or moving focus through the list does
        // not land inside the ad.
        model.adView?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        container.background = null
        // A View may have only one parent, hence the detach just above; clearing the frame then
        // drops any earlier ad or placeholder before the new view is added.
        container.removeAllViews()
        container.addView(model.adView)

        // Set the flag at last
        model.failed = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        AdUtils.logAdEvent(
            error.code,
            "dfp_ad_failed",
            model.adSource,
            model.adUnitId,
            model.eventSource
        )
        // Set the flag at last
        model.failed = true
    }


    override fun onAdOpened() {
        super.onAdOpened()
        AdUtils.logAdEvent(-1, "dfp_ad_opened", model.adSource, model.adUnitId, model.eventSource)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdUtils.logAdEvent(
            -1,
            "dfp_ad_clicked",
            model.adSource,
            model.adUnitId,
            model.eventSource
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val analyticsEvent =
            CustomAnalyticsEvent.Event.newEvent("Display_Ad_Impression")
                .addProperty("ad_source", model.adSource)
                .addProperty("ad_unit_id", model.adUnitId)
                .addProperty("apid", 6100)
                .addProperty("eventsrc", model.eventSource)
        sendCustomEvent(analyticsEvent)
    }
}

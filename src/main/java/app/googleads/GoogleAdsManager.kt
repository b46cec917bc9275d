package app.googleads

import android.content.Context
import androidx.privacysandbox.ads.adservices.java.internal.SwitchingCallback
import app.ads.AdRequestInfo
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The app's gate to the Google Ad Manager SDK: whether a unit may show an ad, the hook-up of a
 * banner view and its load requests.
 */
object GoogleAdsManager {

    /**
     * An ad is shown only for a named unit and while the caller allows it (the widget or screen
     * is visible); the screens check their own remote flags before they get here.
     */
    fun isEnableAd(adUnitId: String?, enabled: Boolean): Boolean {
        return enabled && !adUnitId.isNullOrEmpty()
    }

    /**
     * Hooks a banner view up before its first load: each paid event of its ads sends the ad-revenue
     * event for adInfo's unit and source, then goes to listener (null when nothing else listens).
     * adInfo names the unit, source and screen the view serves. onPaidEvent reads no selector.
     */
    fun attach(view: AdManagerAdView, adInfo: AdRequestInfo, listener: OnPaidEventListener?) {
        view.onPaidEventListener = SwitchingCallback(0, adInfo, listener)
    }

    /**
     * Sends the request for view's unit; the result reaches the view's AdListener on the main
     * thread. A view without a unit id is not loaded.
     */
    fun load(context: Context, view: AdManagerAdView, request: AdManagerAdRequest) {
        if (!isEnableAd(view.adUnitId, true)) return
        view.loadAd(request)
    }
}

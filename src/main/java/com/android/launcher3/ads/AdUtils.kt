package com.android.launcher3.ads

import android.app.Application
import app.ads.AdCache
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The ad preloading that LauncherViewModel asks for, while the app's ad code (app.ads.AdUtils, over the Google ads
 * manager of app.googleads, which is not in the build) has no preLoadAdViews: each ad unit gets a banner view that
 * is loaded once and kept in AdCache when it loads, so a screen can take it from there.
 */
object AdUtils {
    // Units whose load is still running, so a second call does not load them twice. Read and written on the main
    // thread only, where the views are made and their listeners called.
    private val loading = HashSet<String>()

    /**
     * Starts a load for each ad unit with its sizes, unless the unit has a live ad in AdCache or a load running; an
     * expired cached ad is destroyed first. eventSource names the screen for the ad analytics, which the Google ads
     * manager sends and the stand-in does not.
     */
    fun preLoadAdViews(preLoadAdUnitIds: Map<String, Array<AdSize>>, context: Application, eventSource: String) {
        for ((adUnitId, sizes) in preLoadAdUnitIds) {
            if (adUnitId.isEmpty() || sizes.isEmpty() || adUnitId in loading) continue
            val expiredKeys = ArrayList<String>()
            // false: the cached ad is still live and stays.
            if (!AdCache.INSTANCE.destroyAd(adUnitId, false, expiredKeys)) continue
            expiredKeys.forEach { AdCache.INSTANCE.remove(it) }
            loading.add(adUnitId)
            val view = AdManagerAdView(context)
            view.adUnitId = adUnitId
            view.setAdSizes(*sizes)
            view.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    loading.remove(adUnitId)
                    AdCache.INSTANCE.put(view, adUnitId)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading.remove(adUnitId)
                    view.destroy()
                }
            }
            view.loadAd(AdManagerAdRequest.Builder().build())
        }
    }
}

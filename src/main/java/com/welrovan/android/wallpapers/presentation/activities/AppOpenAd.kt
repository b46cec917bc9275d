package com.welrovan.android.wallpapers.presentation.activities

import app.abtest.FeatureFlags
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import logging.AppLogger

/**
 * Shows the wallpaper screen's app-open ad (unit `Platform_Wallpaper_AppOpenAd_Unit_Id`) when WallpaperViewModel says
 * this open gets one: the ad is loaded for the unit and shown over the screen once it has loaded, unless the screen
 * has gone by then.
 */
fun WallpapersActivity.showAppOpenAd() {
    val adUnitId = FeatureFlags.getString("Platform_Wallpaper_AppOpenAd_Unit_Id")
    AppOpenAd.load(this, adUnitId, AdManagerAdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            if (isFinishing || isDestroyed) return
            ad.show(this@showAppOpenAd)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            AppLogger.debug("Wallpaper", "showAppOpenAd", "no app open ad available: $error")
        }
    })
}

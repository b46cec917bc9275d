package com.welrovan.android.wallpapers.presentation.activities

import logging.AppLogger

/**
 * Shows the wallpaper screen's app-open ad (unit `Platform_Wallpaper_AppOpenAd_Unit_Id`) when WallpaperViewModel says
 * this open gets one. The Google Mobile Ads SDK is not in the build (its stand-in answers every load with no fill), so
 * no app-open ad is ever loaded and the screen stays as it is.
 */
fun WallpapersActivity.showAppOpenAd() {
    AppLogger.debug("Wallpaper", "showAppOpenAd", "no app open ad available")
}

package com.android.launcher3

import app.ads.AdCache

/**
 * Destroys every cached ad view whose time to live has run out and drops it from AdCache; live ads stay cached.
 * Runs on the caller's dispatcher (LauncherViewModel's main-thread scope), where ad views are destroyed.
 */
suspend fun destroyAllAdsIfExpiredCoroutine() {
    // Bit 1: skip no ad unit; bit 2 unset: only expired ads are destroyed.
    AdCache.clearAds(AdCache.INSTANCE, null, 1)
}

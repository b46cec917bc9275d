/*
 * Under AdUtils.mutex, asks AdCache.fetch whether the entry's ad unit needs loading and, only when
 * it answers true, starts a background load with the entry's sizes.
 */
package app.ads

import android.app.Application
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.sync.withLock

suspend fun preloadAd(
    entry: MutableMap.MutableEntry<String, Array<AdSize>>,
    appContext: Application,
    eventSource: String
) {
    val adUnitId = entry.key
    AdUtils.mutex.withLock {
        val sizes = entry.value
        val needsLoad = AdCache.fetch(adUnitId, false, null)
        if (needsLoad) {
            // Launch the ad load in the background
            AdUtils.loadAdInBackground(appContext, adUnitId, sizes, eventSource)
        }
    }
}

package repository

import com.welrovan.android.hotwords.data.models.Hotword
import com.welrovan.android.hotwords.domain.models.AppConfig

/**
 * The hot-words SDK's store (HotwordsSdk.repository): fetches the hot words of an ad placement
 * from the hot-word back end and keeps the last list of each placement id.
 */
interface HotwordsRepository {
    /** Placement id of the search screen's open block. */
    val primaryCacheKey: String

    /** Placement id of the search screen's typing block. */
    val secondaryCacheKey: String

    /**
     * The hot words held for [placementId], or null when none are; with [fromCache] they are
     * marked as served from the cache.
     */
    fun getCachedHotWords(placementId: String?, fromCache: Boolean): List<Hotword>?

    /** Drops the hot words held for [placementId]. */
    fun clearPlacement(placementId: String?)

    /**
     * Requests the hot words of [placementId] for [appConfig] and keeps them for the placement;
     * returns them, or null when the request failed.
     */
    suspend fun fetchHotWords(placementId: String, appConfig: AppConfig): List<Hotword>?
}

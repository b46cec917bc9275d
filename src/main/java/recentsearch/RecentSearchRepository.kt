package recentsearch

import com.welrovan.android.model.CustomSearch

/** The user's past searches, newest first. */
interface RecentSearchRepository {
    /** At most [maxCount] past searches, newest first; with a non-empty [query], only those starting with it. */
    suspend fun getRecentSearches(query: String?, maxCount: Int): List<CustomSearch>

    suspend fun saveRecentSearch(query: String)
}

/*
 * The search screen's data sources. Each is a suspend function returning its items wrapped in a
 * Result, so callers need a coroutine.
 */
package ch.android.launcher.search

import android.content.Context
import ch.android.launcher.search.models.AppIconModel
import com.welrovan.android.model.CustomSearch
import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.Result

/** What the search screen reads: popular words, predicted apps, past searches and web suggestions. */
interface SearchRepository {
    suspend fun getPopularWords(placementId: String?, count: Int): Result<List<PopularWord>>

    /**
     * fetchNew defaults to false, so callers may leave it out.
     */
    suspend fun getRecentApps(count: Int, context: Context, fetchNew: Boolean = false): Result<List<AppIconModel>>

    suspend fun getRecentSearches(query: String?, maxCount: Int): Result<List<CustomSearch>>

    suspend fun getSearchSuggestions(query: String?, maxCount: Int): Result<List<String>>
}

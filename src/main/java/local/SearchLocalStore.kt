package local

import app.compat.saveCustomSearch
import app.hotwords.SearchHistoryLoader
import app.perf.AppSearchUtils
import com.welrovan.android.model.CustomSearch
import com.welrovan.android.search.db.SearchDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recentsearch.RecentSearchRepository
import java.util.Locale

/**
 * The search history kept in SearchDB (table Search, texts lower-case, one row per text): the five newest through
 * SearchHistoryLoader, a search saved through saveCustomSearch (SearchRepository.saveSearch); the searches that
 * start with a typed text are read here.
 */
object SearchLocalStore : RecentSearchRepository {
    private val dao get() = SearchDB.getInstance(AppSearchUtils.getAppContext()).searchDao()

    @Suppress("UNCHECKED_CAST")
    override suspend fun getRecentSearches(query: String?, maxCount: Int): List<CustomSearch> =
        withContext(Dispatchers.IO) {
            if (query.isNullOrBlank()) {
                return@withContext (SearchHistoryLoader(2, null) as suspend CoroutineScope.() -> List<String>)
                    .invoke(this).take(maxCount).map { CustomSearch(it) }
            }
            dao.getRecent(query.trim().lowercase(Locale.ROOT), maxCount)
                .map { CustomSearch(it.text, it.timestamp) }
        }

    /** Stores the query (trimmed) as searched now; a blank query is not stored. */
    override suspend fun saveRecentSearch(query: String) {
        val text = query.trim()
        if (text.isEmpty()) return
        withContext(Dispatchers.IO) { saveCustomSearch(text) }
    }
}

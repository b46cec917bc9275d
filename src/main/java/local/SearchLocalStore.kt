package local

import app.perf.AppSearchUtils
import com.welrovan.android.model.CustomSearch
import com.welrovan.android.search.db.SearchDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recentsearch.RecentSearchRepository
import java.util.Locale

/** The search history kept in SearchDB (table Search, texts lower-case, one row per text). */
object SearchLocalStore : RecentSearchRepository {
    private val dao get() = SearchDB.getInstance(AppSearchUtils.getAppContext()).searchDao()

    override suspend fun getRecentSearches(query: String?, maxCount: Int): List<CustomSearch> =
        withContext(Dispatchers.IO) {
            dao.getRecent(query.orEmpty().trim().lowercase(Locale.ROOT), maxCount)
                .map { CustomSearch(it.searchText, it.timeStamp) }
        }

    /** Stores the query (trimmed, lower-case) as searched now; a blank query is not stored. */
    override suspend fun saveRecentSearch(query: String) {
        val text = query.trim().lowercase(Locale.ROOT)
        if (text.isEmpty()) return
        withContext(Dispatchers.IO) { dao.insert(text, System.currentTimeMillis()) }
    }

    override suspend fun deleteRecentSearch(query: String) {
        withContext(Dispatchers.IO) { dao.delete(query.trim().lowercase(Locale.ROOT)) }
    }
}

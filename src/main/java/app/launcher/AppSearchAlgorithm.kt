/*
 * Searches the apps list on the calling thread: it filters the list for the query, maps the
 * matches to component keys, adds web suggestions when the registered provider is a
 * WebSearchProvider, then posts a task built from the callback, query, keys and suggestions to a
 * Handler.
 */
package app.launcher

import android.content.Context
import android.os.Handler
import ch.android.launcher.LawnchairAppFilter
import ch.android.launcher.globalsearch.providers.web.WebSearchProvider
import com.android.launcher3.AppInfo
import com.android.launcher3.allapps.search.AllAppsSearchBarController
import com.android.launcher3.allapps.search.SearchAlgorithm
import provider.SearchProviderRegistry
import app.perf.AppSearchUtils

class AppSearchAlgorithm(
    private val context: Context,
    private val apps: List<AppInfo>,
) : SearchAlgorithm {
    private val handler = Handler()
    private val appFilter = LawnchairAppFilter(context)

    override fun cancel(interruptActiveRequests: Boolean) {
        if (interruptActiveRequests) {
            // A null token removes every pending post, so results not yet delivered are dropped;
            // without interruption they still arrive.
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun doSearch(
        query: String,
        callback: AllAppsSearchBarController.Callbacks,
    ) {
        val filteredApps = AppSearchUtils.searchApps(context, query, apps, appFilter)
        val appKeys = filteredApps.map { it.toComponentKey() }

        val searchProvider = SearchProviderRegistry.getInstance(context).getProvider()
        // Any other provider type yields no suggestions.
        val suggestions = (searchProvider as? WebSearchProvider)?.getSuggestions(query) ?: emptyList()

        handler.post(
            androidx.work.impl.c_2(
                callback,
                query,
                appKeys,
                suggestions,
                0,
            )
        )
    }
}

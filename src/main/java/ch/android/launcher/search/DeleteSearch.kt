/*
 * Uses the same repository call and analytics event as deleteRecentSearch. It refreshes by
 * reloading every recent search rather than editing the cached list.
 */
package ch.android.launcher.search

import app.analytics.SearchAnalytics
import app.search2.SearchRepository
import com.welrovan.android.model.CustomAnalyticsEvent
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun SearchActivityViewModel.deleteSearch(searchText: String) {
    suspendCoroutineUninterceptedOrReturn<Unit> { SearchRepository.insertQuery(searchText, it) }
    SearchAnalytics.sendCustomEvent(
        CustomAnalyticsEvent.Event.newEvent("search_history_delete_click")
    )

    // The flag is set before the reload starts, so fetchAllRecentSearches already sees it set.
    newRecentSearchAvailable = true
    fetchAllRecentSearches()
}

package ch.android.launcher.search

import app.analytics.SearchAnalytics
import local.SearchLocalStore
import com.welrovan.android.model.CustomAnalyticsEvent

suspend fun SearchActivityViewModel.deleteSearch(searchText: String) {
    SearchLocalStore.deleteRecentSearch(searchText)
    SearchAnalytics.sendCustomEvent(
        CustomAnalyticsEvent.Event.newEvent("search_history_delete_click")
    )

    // The flag is set before the refetch so that fetch sees it.
    newRecentSearchAvailable = true
    fetchAllRecentSearches()
}

/*
 * Handles a recent-search delete click. It awaits a repository call with the text, logs an
 * analytics event, then removes the matching rows from the cached recent-search LiveData.
 */
package ch.android.launcher.search

import app.analytics.SearchAnalytics
import app.search2.SearchRepository
import ch.android.launcher.search.models.CustomSearchUiModel
import com.welrovan.android.model.CustomAnalyticsEvent
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun SearchActivityViewModel.deleteRecentSearch(searchText: String) {
    // The continuation goes to SearchRepository.insertQuery. The function resumes when that call
    // completes it, or at once if the call returns a value instead of suspending.
    suspendCoroutineUninterceptedOrReturn<Unit> { SearchRepository.insertQuery(searchText, it) }
    SearchAnalytics.sendCustomEvent(
        CustomAnalyticsEvent.Event.newEvent("search_history_delete_click")
    )

    // Drop the deleted entry from the cached recent searches
    _allRecentSearchesLiveData.value?.let {
        // The copy leaves the current LiveData value untouched. If that value is null, nothing is
        // posted.
        val searches = it.toMutableList()
        // Every CustomSearchUiModel with equal text is dropped, including duplicates. Items of
        // other types stay.
        searches.removeIf { it is CustomSearchUiModel && it.searchText == searchText }
        _allRecentSearchesLiveData.postValue(searches)
    }
}

package ch.android.launcher.search

import app.analytics.SearchAnalytics
import local.SearchLocalStore
import ch.android.launcher.search.models.CustomSearchUiModel
import com.welrovan.android.model.CustomAnalyticsEvent

suspend fun SearchActivityViewModel.deleteRecentSearch(searchText: String) {
    SearchLocalStore.deleteRecentSearch(searchText)
    SearchAnalytics.sendCustomEvent(
        CustomAnalyticsEvent.Event.newEvent("search_history_delete_click")
    )

    // Drop the deleted entry from the cached recent searches
    _allRecentSearchesLiveData.value?.let {
        // The cached list is copied and a new list is posted, so observers see a changed value.
        val searches = it.toMutableList()
        // Only items whose text matches are dropped. Headers and other item types stay.
        searches.removeIf { it is CustomSearchUiModel && it.searchText == searchText }
        _allRecentSearchesLiveData.postValue(searches)
    }
}

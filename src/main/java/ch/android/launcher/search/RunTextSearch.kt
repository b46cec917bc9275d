/*
 * Records a typed web search: it logs the query, refreshes recent searches, then sends an
 * analytics event carrying the logger's result.
 */
package ch.android.launcher.search

import app.analytics.SearchAnalytics
import app.compat.SearchLogger
import app.connectivity.CommonUtils

internal suspend fun SearchActivity.runTextSearch() {
    val logResult = SearchLogger.logSearch(
        this,
        binding.etSearch.text.toString(),
        searchSource,
        "text",
        false,
        CommonUtils.mapSearchSource(searchSource),
    )
    searchActivityViewModel.notifyRecentSearchUpdated()
    // logResult from the first step is passed last, so this event can only be sent once logging
    // has finished.
    SearchAnalytics.sendSearchEvent(
        binding.etSearch.text.toString(),
        -1,
        "text",
        "web",
        searchSource,
        SearchAnalytics.getPartnerType(this),
        searchProvider.name,
        logResult
    )
}

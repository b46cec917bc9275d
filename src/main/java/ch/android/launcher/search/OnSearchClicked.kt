/*
 * Handles a tap on a search suggestion: it launches a search for the suggestion's text, sends a
 * custom event that tells history suggestions apart from typed-key ones, then sends a search event
 * carrying the query id returned by the launch.
 */
package ch.android.launcher.search

import app.analytics.SearchAnalytics
import android.content.Context
import ch.android.launcher.search.models.CustomSearchUiModel
import com.welrovan.android.model.CustomAnalyticsEvent
import compat.SearchLauncher
import app.connectivity.CommonUtils

suspend fun SearchActivityViewModel.onClickSearch(context: Context,
                                           model: CustomSearchUiModel?,
                                           position: Int) {
    // model must not be null; launchSearch runs first so that its returned queryId can be passed
    // to sendSearchEvent.
    val queryId = SearchLauncher.launchSearch(context, model!!.searchText, searchSource, "text", false, CommonUtils.mapSearchSource(searchSource))

    val event: CustomAnalyticsEvent = CustomAnalyticsEvent.Event.newEvent("search_suggestion_used")
            .addProperty("strvalue", if (model.isRecentSearch) "history based suggestion" else "search key suggestion")
            .addProperty("strvalue2", position)
            .addProperty("eventsrc", if (model.isRecentSearch) "Search screen open" else "Search screen typing")
            .addProperty("search_src", searchSource)
            .addProperty("query", model.searchText)
    SearchAnalytics.sendCustomEvent(event)

    SearchAnalytics.sendSearchEvent(model.searchText, position, "text", "web", searchSource, SearchAnalytics.getPartnerType(getApplication()), searchProvider.name, queryId)
}

/*
 * Runs the keyboard search action: a valid URL is opened directly with no search event, other text
 * is searched and reported with position -1, and the callback runs after either branch.
 */
package ch.android.launcher.search

import app.analytics.SearchAnalytics
import android.content.Context
import android.webkit.URLUtil
import compat.SearchLauncher
import app.connectivity.CommonUtils

suspend fun SearchActivityViewModel.runEditorAction(context: Context, function: () -> Unit) {

    if (URLUtil.isValidUrl(searchText)) {
        SearchLauncher.launchSearch(context, searchText, null, "text", true, CommonUtils.mapSearchSource(searchSource))
    } else {
        val queryId = SearchLauncher.launchSearch(context, searchText, searchSource, "text", false, CommonUtils.mapSearchSource(searchSource))
        SearchAnalytics.sendSearchEvent(searchText, -1, "text", "web", searchSource, SearchAnalytics.getPartnerType(context), searchProvider.name, queryId)
    }

    function()
}

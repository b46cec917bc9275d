/*
 * Opens the typed query in a Chrome tab with the activity's search source, then reports a web
 * search event that carries the session id the launch returned.
 */
package ch.android.launcher.search

import app.analytics.SearchAnalytics
import app.compat.ChromeTabLauncher

internal suspend fun launchChromeTabSearchAndLog(activity: NewSearchActivity) {
    val query = activity.binding.etSearch.text.toString()
    val sessionId = ChromeTabLauncher.launch(activity, query, activity.searchSource, "text", false, "Chrome Tab")
    SearchAnalytics.sendSearchEvent(activity.binding.etSearch.text.toString(), -1, "text", "web", activity.searchSource, SearchAnalytics.getPartnerType(activity), activity.searchProvider.name, sessionId)
}

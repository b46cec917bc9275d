/*
 * Only logs the typed query: unlike runTextSearch, it passes null for searchSource and true for
 * the flag, and skips analytics.
 */
package ch.android.launcher.search

import app.compat.SearchLogger
import app.connectivity.CommonUtils

internal suspend fun SearchActivity.trackTextSearch() {
    SearchLogger.logSearch(
        this,
        binding.etSearch.text.toString(),
        null,
        "text",
        true,
        CommonUtils.mapSearchSource(searchSource),
    )
}

/*
 * Handles a tap on a popular word: it launches the word's redirect URL built with its keyword,
 * records analytics under the placement that matches the current mode, and stores the click time
 * in shared preferences.
 */
package ch.android.launcher.search

import android.content.Context
import com.welrovan.android.model.PopularWord
import compat.SearchLauncher
import app.connectivity.CommonUtils

internal suspend fun SearchActivityViewModel.onClickHotword(context: Context,
                                                     popularWord: PopularWord?,
                                                     position: Int) {
    // popularWord must not be null, because the !! throws before anything is launched or logged.
    SearchLauncher.launchSearch(context,
            SearchLauncher.buildUrl(popularWord!!.redirectUrl, popularWord.keyword),
            null,
            "text",
            true,
            CommonUtils.mapSearchSource(searchSource))

    val currentPlacementId = if (isInSearchMode()) popularWordTypingPlacementId else popularWordOpenPlacementId

    fireAnalyticsForHotWord(popularWord, position, currentPlacementId, searchSource)

    sharedPreference.putLong("popular_search_click_timestamp", System.currentTimeMillis())
}

/*
 * Reports that a set of popular words was shown: each word is passed to HotwordsManager for
 * tracking, then one analytics event describes the whole set. The event's strvalue4 names the
 * screen block that showed the words, chosen from the placement and the view model's search state.
 */
package ch.android.launcher.search

import app.analytics.SearchAnalytics
import com.welrovan.android.model.CustomAnalyticsEvent
import com.welrovan.android.model.PopularWord
import app.connectivity.CommonUtils
import app.hotwords3.HotwordsManager
import java.util.stream.Collectors

internal suspend fun SearchActivityViewModel.fireHotWordPixels(hotWords: List<PopularWord>,
                                               searchSource: String,
                                               placementId: String) {
    hotWords.forEach { popularWord ->
        HotwordsManager.trackPopularWord(getApplication(), popularWord);
    }

    // Keywords are joined with ';', so ["news", "weather"] becomes "news;weather", which is sent
    // as both query and strvalue2.
    val searchQuery: String = hotWords.stream().map { popularWord -> popularWord.keyword }.collect(Collectors.joining(";"))

    val event = CustomAnalyticsEvent.Event.newEvent("popular_search_shown_session").addProperty("query", searchQuery)
            .addProperty("search_m", "text")
            .addProperty("search_int", "popular")
            .addProperty("popular", true)
            .addProperty("click_pos", -1)
            .addProperty("ray", hotWords[0].typeTag)
            .addProperty("strvalue", hotWords[0].fromCache)
            .addProperty("strvalue2", searchQuery)
            .addProperty("search_src", searchSource)
            .addProperty("ad_unit_id", placementId)
            .addProperty("eventsrc", CommonUtils.mapSearchSource(searchSource))

    // Only the open placement gets a block tag, and in any other search state the tag is left off.
    if (placementId == popularWordOpenPlacementId) {
        if (searchState == SearchActivityViewModel.SearchState.OPEN) {
            event.addProperty("strvalue4", "SearchScreenOpenBlock")

        } else if (searchState == SearchActivityViewModel.SearchState.ENDED_TYPING) {
            event.addProperty("strvalue4", "SearchScreenClearBlock")
        }
    }

    SearchAnalytics.sendCustomEvent(event)
}

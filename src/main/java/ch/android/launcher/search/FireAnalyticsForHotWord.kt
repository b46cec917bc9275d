/*
 * Logs a popular-word click as two analytics events sharing keyword, position, type tag, source
 * and placement. The first also carries the mapped source and a position label. For the
 * open-screen placement it adds a block name picked from the current search state. The second
 * event sends only the shared properties.
 */
package ch.android.launcher.search

import app.analytics.SearchAnalytics
import app.connectivity.CommonUtils
import com.welrovan.android.model.CustomAnalyticsEvent
import com.welrovan.android.model.PopularWord

fun SearchActivityViewModel.fireAnalyticsForHotWord(
    popularWord: PopularWord,
    index: Int,
    searchSource: String,
    placementId: String) {
    // click_pos holds the raw index, while strvalue3 joins it into a label, so index 2 gives
    // "position2".
    val event = CustomAnalyticsEvent.Event.newEvent("popular_search_click")
        .addProperty("query", popularWord.keyword)
        .addProperty("search_m", "text")
        .addProperty("click_pos", Integer(index))
        .addProperty("search_int", "popular")
        .addProperty("popular", true)
        .addProperty("ray", popularWord.typeTag)
        .addProperty("search_src", searchSource)
        .addProperty("ad_unit_id", placementId)
        .addProperty("strvalue", popularWord.fromCache)
        .addProperty("eventsrc", CommonUtils.mapSearchSource(searchSource))
        .addProperty("strvalue", popularWord.fromCache)
        .addProperty("strvalue3", "position" + index)
    // Only the open-screen placement gets strvalue4. OPEN gives SearchScreenOpenBlock and
    // ENDED_TYPING gives SearchScreenClearBlock. Any other state adds nothing.
    if (placementId == popularWordOpenPlacementId) {
        if (searchState == SearchActivityViewModel.SearchState.OPEN) {
            event.addProperty("strvalue4", "SearchScreenOpenBlock")
        } else if (searchState == SearchActivityViewModel.SearchState.ENDED_TYPING) {
            event.addProperty("strvalue4", "SearchScreenClearBlock")
        }
    }
    SearchAnalytics.sendCustomEvent(event)

    SearchAnalytics.sendCustomEvent(
        CustomAnalyticsEvent.Event.newEvent("search_activity_hotword_click")
            .addProperty("query", popularWord.keyword)
            .addProperty("search_m", "text")
            .addProperty("click_pos", Integer(index))
            .addProperty("search_int", "popular")
            .addProperty("popular", true)
            .addProperty("ray", popularWord.typeTag)
            .addProperty("search_src", searchSource)
            .addProperty("ad_unit_id", placementId)
            .addProperty("strvalue", popularWord.fromCache)
    )
}

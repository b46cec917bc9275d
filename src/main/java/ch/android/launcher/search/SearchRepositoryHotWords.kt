package ch.android.launcher.search

import app.analytics.SearchAnalytics
import com.welrovan.android.model.CustomAnalyticsEvent
import com.welrovan.android.model.PopularWord
import app.perf.AppSearchUtils
import app.hotwords3.HotwordsManager
import android.content.ContextWrapper

/**
 * Sends the impression pixels of the hot words shown on the search screen, then reports them as one
 * session event (keywords joined with ";").
 */
fun SearchRepository.fireHotWordPixels(hotWords: List<PopularWord>, searchSource: String, placementId: String) {
    if (hotWords.isEmpty()) return
    AppSearchUtils.getAppContext()?.let { context -> hotWords.forEach { HotwordsManager.trackPopularWord(context as ContextWrapper, it) } }
    val query = hotWords.joinToString(";") { it.keyword.orEmpty() }
    SearchAnalytics.sendCustomEvent(
        CustomAnalyticsEvent.Event.newEvent("popular_search_shown_session").addProperty("query", query)
            .addProperty("search_int", "popular").addProperty("search_src", searchSource)
            .addProperty("ad_unit_id", placementId)
    )
}

/** Reports a tap on a hot word (its keyword and position). */
fun SearchRepository.fireHotWordAnalytics(word: PopularWord, index: Int, searchSource: String, placementId: String) {
    SearchAnalytics.sendCustomEvent(
        CustomAnalyticsEvent.Event.newEvent("popular_search_click").addProperty("query", word.keyword)
            .addProperty("click_pos", Integer(index)).addProperty("search_int", "popular")
            .addProperty("search_src", searchSource).addProperty("ad_unit_id", placementId)
    )
}

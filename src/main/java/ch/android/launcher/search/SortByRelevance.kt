/*
 * Splits hot words into those whose lowercased keyword has a word beginning with the query and all
 * the others, keeping input order within each group. It sends an analytics event when any word
 * matches.
 */
package ch.android.launcher.search

import app.analytics.SearchAnalytics
import com.welrovan.android.model.CustomAnalyticsEvent
import com.welrovan.android.model.PopularWord
import java.util.Locale

/**
 * Orders hot words by relevance to the search query.
 *
 *
 * first: Hotwords with a word starting with searchQuery
 * then: all other hotwords
 */
suspend fun SearchActivityViewModel.sortWordsByRelevance(searchQuery: String,
                                                   popularWordList: List<PopularWord>): List<PopularWord> {
    val startsWithList: MutableList<PopularWord> = ArrayList()
    val containsWithList: MutableList<PopularWord> = ArrayList()
    // \b anchors the escaped query at a word start: for "app", "best apple" matches but "snapple"
    // does not. The trailing .* adds nothing to containsMatchIn.
    val queryRegex = Regex("\\b" + Regex.escape(searchQuery) + ".*")
    for (popularWord in popularWordList) {
        val keyword: String = popularWord.keyword.lowercase(Locale.ROOT)
        val matched: Boolean = queryRegex.containsMatchIn(keyword)
        if (matched) {
            startsWithList.add(popularWord)
        } else {
            containsWithList.add(popularWord)
        }
    }

    // The event is sent once per call, however many words matched, and search_src is left out when
    // it is empty.
    if (startsWithList.size > 0) {
        val event: CustomAnalyticsEvent = CustomAnalyticsEvent.Event.newEvent("search_relevant_hotword_found")
        if (searchSource.isNotEmpty()) {
            event.addProperty("search_src", searchSource)
        }

        SearchAnalytics.sendCustomEvent(event);
    }

    startsWithList.addAll(containsWithList)


    startsWithList.forEach { popularWord ->
        popularWord.keyword;
    }
    return startsWithList
}

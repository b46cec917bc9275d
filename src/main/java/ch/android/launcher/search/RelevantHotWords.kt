package ch.android.launcher.search

import com.welrovan.android.model.PopularWord
import java.util.Locale

/**
 * Returns the hot words ordered by relevance to the trimmed, lower-cased term,
 * or the list unchanged when the term is not valid for suggestions.
 */
 suspend fun SearchActivityViewModel.getRelevantHotWords(term: String,
                                                    popularWordList: List<PopularWord>): List<PopularWord> {
    // The term is normalised once so the validity check and the sorting see the same string.
    val searchQery = term.trim().lowercase(Locale.ROOT)
    return if (validTermForSuggestion(searchQery)) {
        sortWordsByRelevance(searchQery, popularWordList)
    } else {
        // Invalid terms keep the incoming order, with no sorting and no relevance event.
        popularWordList
    }
}

/*
 * Builds the "Search Suggestions" rows from recent searches and plain suggestions. It drops
 * suggestions that repeat a recent search, and hands the typed input to each row when the
 * bold-text feature flag is on.
 */
package ch.android.launcher.search

import app.abtest.FeatureFlags
import app.base.LayoutResHolder
import app.ui.SearchHeaderUiModel
import ch.android.launcher.search.models.CustomSearchUiModel
import com.welrovan.android.model.CustomSearch

private suspend fun combineSearchResult(suggestions: MutableList<String>, recentSearches: MutableList<CustomSearch>, userInput: String): MutableList<LayoutResHolder> {
    val mutableList = mutableListOf<LayoutResHolder>()
    val boldEnabled = FeatureFlags.isEnabled("search_screen_autocomplete_bold_text")
    // Changes the caller's list in place. It removes each suggestion whose text equals any recent
    // search, so suggestions [cat, car] with recent [car] leave [cat].
    suggestions.removeAll(recentSearches.map { it.getSearchText() })
    // Recent rows also carry a timestamp and true. When the flag is off, their input text is ""
    // rather than userInput.
    val recentSearchUi = recentSearches.map {
        CustomSearchUiModel(
            it.getSearchText(),
            it.getTimeStamp(),
            true,
            if (boldEnabled) userInput else ""
        ).apply {
            layoutRes = R.layout.search_recent_search_list_item
        }
    }

    val suggestionUi = suggestions.map {
        CustomSearchUiModel(it).apply {
            layoutRes = R.layout.search_recent_search_list_item
            // When the flag is off, suggestion rows keep whatever default userInputString the
            // model has.
            if (boldEnabled) {
                userInputString = userInput
            }
        }
    }

    // If both lists are empty, the result is empty. Otherwise the order is header, recent rows,
    // then suggestion rows.
    if (recentSearchUi.isNotEmpty() || suggestionUi.isNotEmpty()) {
        mutableList.add(SearchHeaderUiModel("Search Suggestions"))
        mutableList.addAll(recentSearchUi)
        mutableList.addAll(suggestionUi)
    }

    return mutableList
}

/*
 * Provides suggestion lookup by passing the query straight to startSearching.
 */
package ch.android.launcher.search

import app.base.LayoutResHolder
import com.welrovan.android.model.Result

suspend fun SearchActivityViewModel.searchSuggestions(query: String): Result<List<LayoutResHolder>> {
    return startSearching(query)
}

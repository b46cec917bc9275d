/*
 * Updates search state for a query. An empty query hides the clear icon, empties savedTimezones
 * and shows predefinedTimezones. Otherwise findLocations runs on the default dispatcher, its
 * results replace savedTimezones and are wrapped as ItemModel rows for locSearchResults, and an
 * empty result is also logged.
 */
package app.clock

import app.connectivity.CommonUtils
import app.recycler.ItemModel
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchLocation(query: String) {
    isClearIconVisible.set(query.isNotEmpty())
    if (query.isEmpty()) {
        savedTimezones.clear()
        locSearchResults.set(predefinedTimezones)
        return
    }

    val result =
        withContext(coroutineDispatcherProvider.default) {
            findLocations(query)
        }
    savedTimezones.clear()
    savedTimezones.addAll(result)
    if (result.isEmpty()) {
        CommonUtils.trackEvent("MinusOne_clock_location_noresult", query)
    }
    locSearchResults.set(
        savedTimezones.mapTo(ArrayList(savedTimezones.size)) {
            ItemModel(it.itemKey).apply { putValue(15, it) }
        }.toList(),
    )
    CommonUtils.trackEvent("MinusOne_Clock_LocationTyping")
}

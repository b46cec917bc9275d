/*
 * A public suspending entry point that reloads all recent searches through fetchAllRecentSearches.
 */
package ch.android.launcher.search

suspend fun SearchActivityViewModel.loadRecentSearches() {
    fetchAllRecentSearches()
}

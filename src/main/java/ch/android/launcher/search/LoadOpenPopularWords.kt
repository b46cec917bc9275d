/*
 * Fetches the open-screen popular words using the view model's own open placement id.
 */
package ch.android.launcher.search

private suspend fun SearchActivityViewModel.loadOpenPopularWords() {
    fetchOpenPopularWords(popularWordOpenPlacementId)
}

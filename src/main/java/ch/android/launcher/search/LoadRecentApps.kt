/*
 * A private suspending wrapper that loads recent apps through fetchRecentApps.
 */
package ch.android.launcher.search

private suspend fun SearchActivityViewModel.loadRecentApps() {
    fetchRecentApps()
}

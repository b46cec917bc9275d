/*
 * Opens the search field's current text in a Chrome tab, passing no search source.
 */
package ch.android.launcher.search

import app.compat.ChromeTabLauncher

internal suspend fun launchChromeTabSearch(activity: NewSearchActivity) {
    val text = activity.binding.etSearch.text.toString()
    ChromeTabLauncher.launch(activity, text, null, "text", true, "Chrome Tab")
}

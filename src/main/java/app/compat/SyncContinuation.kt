package app.compat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import helpers.SearchLauncher
import provider.SearchProviderRegistry

/**
 * Opens a popular word's search from outside the search screen (the persistent notification): the word's redirect
 * URL, or the web search provider's results page for the word, in a custom tab when a browser offers them, else in
 * the browser.
 */
object SyncContinuation {

    /** The page a popular word opens: its redirect URL ([suggestApi]), or the [query] itself when it has none. */
    @JvmStatic
    fun buildSearchUrl(suggestApi: String, query: String): String = SearchLauncher.buildSearchQuery(suggestApi, query)

    /**
     * Opens [searchEngineUrl] (a text that is no URL is searched with the current provider); false when it is blank
     * or nothing can open it. [referrer], when given, goes along as the page's referrer; a notification's click opens
     * in a new task. [source] names the caller ("Notification"); the page is not told.
     */
    @JvmStatic
    fun openSearchUrl(
        context: Context,
        searchEngineUrl: String,
        referrer: String,
        isNotification: Boolean,
        source: String,
    ): Boolean {
        val text = searchEngineUrl.trim()
        if (text.isEmpty()) return false
        val url = if (URLUtil.isValidUrl(text)) text
        else SearchProviderRegistry.getInstance(context).getProvider().getResultsUrl(text)
        return SearchLauncher.open(context, url) { intent ->
            if (referrer.isNotBlank()) intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer))
            if (isNotification) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } != SearchLauncher.LOAD_FAILED
    }
}

package app.compat

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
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
        val customTabs = context.packageManager
            .queryIntentServices(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0).isNotEmpty()
        val intent = if (customTabs) {
            CustomTabsIntent.Builder().setShowTitle(true).build().intent.setData(Uri.parse(url))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        if (referrer.isNotBlank()) intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer))
        if (isNotification || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}

package helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local.SearchLocalStore
import provider.SearchProviderRegistry

/**
 * Opens a search from the search screen: a typed query opens the web search provider's results page, a URL (or an
 * [autoLaunch] link such as a hot word's redirect) opens as it is. The page opens in a custom tab when a browser
 * offers them, else in the browser. A typed search (not an auto-launched link) is kept in the search history
 * (SearchDB).
 */
object SearchLauncher {
    const val LOAD_CUSTOM_TAB = "custom_tab"
    const val LOAD_BROWSER = "browser"
    const val LOAD_FAILED = "failed"

    /**
     * Opens [query] and returns how it was loaded ([LOAD_CUSTOM_TAB], [LOAD_BROWSER] or [LOAD_FAILED] when nothing
     * can open it); [eventSrc], [rsnInput] and [origin] say where the search came from (for the caller's analytics).
     */
    @JvmStatic
    suspend fun launchSearch(
        context: Context,
        query: String,
        eventSrc: String? = null,
        rsnInput: String = "text",
        autoLaunch: Boolean = false,
        origin: String = "",
    ): String {
        val text = query.trim()
        if (text.isEmpty()) return LOAD_FAILED
        if (!autoLaunch) {
            SearchLocalStore.saveRecentSearch(text)
        }
        val url = if (autoLaunch || URLUtil.isValidUrl(text)) text
        else SearchProviderRegistry.getInstance(context).getProvider().getResultsUrl(text)
        return withContext(Dispatchers.Main) { open(context, url) }
    }

    /** The page a hot word opens: its redirect URL, or a search for its keyword when it has none. */
    @JvmStatic
    fun buildSearchQuery(redirectUrl: String?, keyword: String?): String =
        if (!redirectUrl.isNullOrBlank()) redirectUrl else keyword.orEmpty()

    /**
     * Opens [url] in a custom tab when a browser offers one, else in a plain view ([prepare] adds to the intent first),
     * and returns how it was loaded.
     */
    internal fun open(context: Context, url: String, prepare: (Intent) -> Unit = {}): String {
        val customTabs = context.packageManager
            .queryIntentServices(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0).isNotEmpty()
        val intent = if (customTabs) {
            CustomTabsIntent.Builder().setShowTitle(true).build().intent.setData(Uri.parse(url))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        prepare(intent)
        return try {
            context.startActivity(intent)
            if (customTabs) LOAD_CUSTOM_TAB else LOAD_BROWSER
        } catch (e: ActivityNotFoundException) {
            LOAD_FAILED
        }
    }
}

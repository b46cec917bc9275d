package ch.android.launcher.globalsearch.providers.web

import android.content.Context
import android.graphics.drawable.Drawable
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import app.abtest.FeatureFlags
import com.android.launcher3.R
import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The web search the search screen uses: results open at [searchUrl] + the query, and typed text gets suggestions
 * from the suggestion service at remote-config `search_suggestion_base_url`, which answers the OpenSearch shape
 * `["query", ["suggestion", ...]]`.
 */
open class WebSearchProvider(protected val context: Context) {
    open val name: String = "Web"

    open val icon: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.ic_regular_search)

    /** The results page prefix: the search URL the type-tag server gave (`yahoo_search_base_url_pref`), else Google's. */
    open val searchUrl: String
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("yahoo_search_base_url_pref", null)
            ?.takeIf { it.isNotBlank() } ?: DEFAULT_SEARCH_URL

    /** The results page for the query. */
    fun getResultsUrl(query: String): String = searchUrl + URLEncoder.encode(query, "UTF-8")

    /**
     * Up to [maxCount] suggestions for the typed query, in the service's order; empty when the query is blank or
     * the service can't be reached. Runs the request on the calling thread.
     */
    @JvmOverloads
    open fun getSuggestions(query: String?, maxCount: Int = 10): List<String> {
        if (query.isNullOrBlank() || maxCount <= 0) return emptyList()
        val base = FeatureFlags.getString("search_suggestion_base_url")
        if (base.isBlank()) return emptyList()
        return try {
            val url = URL(base + "?q=" + URLEncoder.encode(query, "UTF-8") + "&count=" + maxCount)
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return emptyList()
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                val list = JSONArray(body).optJSONArray(1) ?: return emptyList()
                (0 until minOf(list.length(), maxCount)).map { list.getString(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    companion object {
        const val DEFAULT_SEARCH_URL = "https://www.google.com/search?q="
        private const val TIMEOUT_MS = 5000
    }
}

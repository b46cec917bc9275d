package app.search3

import android.content.Context
import android.content.pm.PackageManager
import ch.android.launcher.globalsearch.providers.web.WebSearchProvider

/**
 * An engine of the search-engine picker: a web search named [name] whose results open at [searchUrl]. It is saved
 * (`pref_globalSearchProvider`) by its class name, which [toString] gives.
 */
abstract class SearchProvider(context: Context) : WebSearchProvider(context) {
    /** Whether the picker lists it. */
    open fun isAvailable(): Boolean = true

    override fun toString(): String = javaClass.name
}

/** An engine tied to an app: listed only while [packageName] is installed. */
abstract class AppSearchProvider(
    context: Context,
    override val name: String,
    private val packageName: String,
    override val searchUrl: String,
) : SearchProvider(context) {
    override fun isAvailable(): Boolean = try {
        context.packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/** A web engine, always listed. */
abstract class WebEngineProvider(context: Context, override val name: String, override val searchUrl: String) :
    SearchProvider(context)

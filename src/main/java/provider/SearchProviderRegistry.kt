package provider

import android.content.Context
import ch.android.launcher.globalsearch.providers.web.WebSearchProvider

/** The search provider the search screen and the app search use: the engine chosen in the settings. */
class SearchProviderRegistry private constructor(context: Context) {
    private val registry = app.search3.SearchProviderRegistry.getInstance(context)

    fun getProvider(): WebSearchProvider = registry.current()

    fun currentProvider(): WebSearchProvider = registry.current()

    companion object {
        @Volatile
        private var instance: SearchProviderRegistry? = null

        @JvmStatic
        fun getInstance(context: Context): SearchProviderRegistry =
            instance ?: synchronized(this) {
                instance ?: SearchProviderRegistry(context).also { instance = it }
            }
    }
}

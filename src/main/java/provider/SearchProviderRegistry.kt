package provider

import android.content.Context
import ch.android.launcher.globalsearch.providers.web.WebSearchProvider

/** The search provider the search screen and the app search use: one web provider per process. */
class SearchProviderRegistry private constructor(context: Context) {
    private val provider = WebSearchProvider(context.applicationContext)

    fun getProvider(): WebSearchProvider = provider

    fun currentProvider(): WebSearchProvider = provider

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

package app.compat

import android.content.Context
import ch.android.launcher.globalsearch.providers.web.WebSearchProvider
import provider.SearchProviderRegistry

/** The search provider the home screen's search widget uses: the app's one web search provider. */
object ProviderSelector {
    @JvmStatic
    fun select(context: Context): WebSearchProvider = SearchProviderRegistry.getInstance(context).getProvider()
}

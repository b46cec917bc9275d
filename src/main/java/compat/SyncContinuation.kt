package compat

import android.content.Context
import ch.android.launcher.globalsearch.providers.web.WebSearchProvider
import provider.SearchProviderRegistry

/** The search-provider lookup that the standalone clock screen names: the provider the search screen uses. */
object SyncContinuation {
    @JvmStatic
    fun searchProviderOf(context: Context): WebSearchProvider =
        SearchProviderRegistry.getInstance(context).currentProvider()
}

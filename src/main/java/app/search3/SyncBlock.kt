package app.search3

import android.content.Context
import ch.android.launcher.R

/** The engine used when a saved name makes none: the app's default engine (`default_search_engine_value_google`). */
class SyncBlock(private val registry: SearchProviderRegistry, private val kind: Int) : () -> SearchProvider {
    override fun invoke(): SearchProvider = registry.newProvider(registry.context.getString(R.string.default_search_engine_value_google))!!
}

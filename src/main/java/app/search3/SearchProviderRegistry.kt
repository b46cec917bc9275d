package app.search3

import android.content.Context
import app.actions.LauncherDataStore
import app.actions.SingletonHolder

/** Makes search engines from their class names; [current] is the engine chosen in the settings (`pref_globalSearchProvider`). */
class SearchProviderRegistry private constructor(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    /** The engine of class [name], or [fallback]'s when there is no such engine. */
    fun createProvider(name: String, fallback: SyncBlock): SearchProvider = newProvider(name) ?: fallback()

    internal fun newProvider(name: String): SearchProvider? = try {
        Class.forName(name).getConstructor(Context::class.java).newInstance(context) as? SearchProvider
    } catch (e: ReflectiveOperationException) {
        null
    }

    /** The engine chosen in the settings, else the default one. */
    fun current(): SearchProvider = createProvider(LauncherDataStore.getInstance(context).searchProvider, SyncBlock(this, 2))

    companion object : SingletonHolder<SearchProviderRegistry, Context>(::SearchProviderRegistry)
}

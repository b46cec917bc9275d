package app.actions

import android.content.Context

/**
 * The search-engine picker's saved order: [providerNames] are the engine class names kept comma-separated under
 * `pref_searchProviderOrder` in the launcher settings; empty while none is saved, and the picker then lists the
 * built-in engines.
 */
class SearchPreferences private constructor(context: Context) {
    @JvmField
    val providerNames: List<String> = LauncherDataStore.getInstance(context).sharedPrefs
        .getString(KEY_ORDER, null).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    companion object : SingletonHolder<SearchPreferences, Context>(::SearchPreferences) {
        const val KEY_ORDER = "pref_searchProviderOrder"
    }
}

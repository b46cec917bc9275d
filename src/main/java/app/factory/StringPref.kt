package app.factory

import app.actions.LauncherDataStore
import kotlin.reflect.KProperty

/**
 * A string kept in the launcher's preferences under [key] ([default] when unset); [onChange] runs
 * when the stored value is changed from elsewhere (a restore, another editor), not after this
 * delegate's own writes. [flags] is the set of arguments the caller left at their defaults.
 */
class StringPref(
    private val prefs: LauncherDataStore,
    private val key: String,
    private val default: String,
    onChange: () -> Unit,
    private val flags: Int,
) {
    /** The value this delegate wrote last. */
    private var written: String? = null

    init {
        prefs.changeHandlers[key] = { if (prefs.sharedPrefs.getString(key, default) != written) onChange() }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
        prefs.sharedPrefs.getString(key, default) ?: default

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        written = value
        prefs.sharedPrefs.edit().putString(key, value).apply()
    }
}

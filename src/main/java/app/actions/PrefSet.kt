package app.actions

import kotlin.reflect.KProperty

/** A string set kept under [key] in the launcher's preferences, as a property delegate. */
class PrefSet(private val store: LauncherDataStore, private val key: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> =
        store.sharedPrefs.getStringSet(key, emptySet())!!

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
        store.sharedPrefs.edit().putStringSet(key, value).apply()
    }
}

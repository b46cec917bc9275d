package app.workspace

import app.actions.LauncherDataStore

/**
 * One grid count of the launcher (dock icons, drawer columns, ...), kept in the launcher store as
 * `pref_<key>`; 0 means unset, so the device profile's count is used. [onChange] runs when it changes.
 */
class SingleDimensionGridSize(
    private val store: LauncherDataStore,
    key: String,
    onChange: () -> Unit = {},
) {
    private val prefKey = "pref_$key"

    init {
        store.changeHandlers[prefKey] = onChange
    }

    var size: Int
        get() = store.sharedPrefs.getInt(prefKey, 0)
        set(value) = store.sharedPrefs.edit().putInt(prefKey, value).apply()
}

package app.actions

/**
 * A boolean setting of [store] under [key] ([defaultValue] until written); kind 4 is the icon
 * menu's per-entry switch (IconPopupPreference). [onChange] runs when the stored value changes.
 */
class DismissReceiver(
    private val store: LauncherDataStore,
    val key: String,
    private val defaultValue: Boolean,
    onChange: Function0<*>?,
    val kind: Int
) {
    init {
        if (onChange != null) store.changeHandlers[key] = onChange
    }

    fun get(): Boolean = store.sharedPrefs.getBoolean(key, defaultValue)

    fun set(value: Boolean) {
        store.sharedPrefs.edit().putBoolean(key, value).apply()
    }
}

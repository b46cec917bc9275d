package app.actions

/** Told when a key of the [LauncherDataStore] it registered for changes; force is true for the first call on registering. */
interface PreferenceChangeListener {
    fun onValueChanged(key: String, prefs: LauncherDataStore, force: Boolean)
}

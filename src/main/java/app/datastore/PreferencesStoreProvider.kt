package app.datastore

/**
 * Each call makes a fresh PreferenceStore.
 */
class PreferencesStoreProvider : Function0<PreferenceStore> {
    override fun invoke(): PreferenceStore = PreferenceStore()
}

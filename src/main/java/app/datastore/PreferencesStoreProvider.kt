/*
 * Factory that creates a new PreferenceStore on every call.
 */
package app.datastore

object PreferencesStoreProvider : Function0<PreferenceStore> {
    override fun invoke(): PreferenceStore = PreferenceStore()
}

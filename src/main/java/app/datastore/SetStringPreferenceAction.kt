/*
 * Saves one String under the key in the store's DataStore, and skips the write entirely when the
 * store has no context.
 */
package app.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class SetStringPreferenceAction(
    private val store: PreferenceStore,
    private val key: String,
    private val value: String
) {
    suspend operator fun invoke() {
        val context = store.getContext() ?: return
        val dataStore = store.getDataStore(context)
        dataStore.edit { prefs ->
            prefs[stringPreferencesKey(key)] = value
        }
    }
}

/*
 * Writes one Boolean under the key into the store's DataStore, and silently does nothing when the
 * store has no context.
 */
package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

class SetBooleanPreferenceAction(
    private val store: PreferenceStore,
    private val key: String,
    private val value: Boolean
) {
    suspend operator fun invoke() {
        val context = store.getContext() ?: return
        val dataStore = store.getDataStore(context)
        dataStore.edit { prefs ->
            prefs[booleanPreferencesKey(key)] = value
        }
    }
}

/*
 * Stores one Int under the key in the store's DataStore, and returns without writing if no context
 * is available.
 */
package app.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

class SetIntPreferenceAction(
    private val store: PreferenceStore,
    private val key: String,
    private val value: Int
) {
    suspend operator fun invoke() {
        val context = store.getContext() ?: return
        val dataStore = store.getDataStore(context)
        dataStore.edit { prefs ->
            prefs[intPreferencesKey(key)] = value
        }
    }
}

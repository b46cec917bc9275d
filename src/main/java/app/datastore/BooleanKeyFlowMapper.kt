/*
 * Maps each Preferences snapshot to the Boolean stored under the key, forwarding null downstream
 * when the key is absent.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanKeyFlowMapper(
    private val downstream: FlowCollector<Boolean?>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[booleanPreferencesKey(key)])
    }
}

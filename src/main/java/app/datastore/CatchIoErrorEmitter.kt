/*
 * Recovers a preferences flow from read errors: an IOException becomes one empty Preferences
 * emission, while any other error is rethrown.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class CatchIoErrorEmitter {
    suspend fun emit(
        collector: FlowCollector<Preferences>,
        error: Throwable
    ) {
        if (error !is IOException) throw error
        collector.emit(emptyPreferences())
    }
}

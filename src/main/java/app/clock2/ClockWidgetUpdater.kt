/*
 * Watches the time format preference and passes each value to a ClockFormatJob for the clock.
 * Exceptions from the data stream are routed to CatchIoErrorEmitter before collection.
 */
package app.clock2

import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore.CatchIoErrorEmitter
import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import com.welrovan.android.fenlerix.widget.CustomDigitalClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class ClockWidgetUpdater(private val clock: CustomDigitalClock) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the shared store is not a PreferenceStore.
        val store = PreferencesAccess.getStore() as PreferenceStore
        val context = store.getContext()
        // Without a context the updater returns before reading any preferences; an unset format
        // is "12Hr" (as TimeFormatFlow maps it).
        val flow = store.getDataStore(context ?: return).data
            .catch { CatchIoErrorEmitter().emit(this, it) }
            .map { it[stringPreferencesKey("fenlerix_time_format")] ?: "12Hr" }
        // collectLatest cancels a job still running for an older format as soon as a newer value
        // arrives.
        flow.collectLatest(ClockFormatJob(clock, null) as suspend (String) -> Unit)
    }
}

package app.clock2

import app.datastore.CatchIoErrorEmitter
import app.datastore.ClockPreferencePrefs
import com.bumptech.glide.e_2
import com.welrovan.android.fenlerix.widget.CustomDigitalClock
import kotlinx.coroutines.CoroutineScope

class ClockWidgetUpdater(private val clock: CustomDigitalClock) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = ClockPreferencePrefs.getStore
        val context = store.context
        // Without a context the updater returns before reading any preferences; a missing data
        // store leaves the flow null and nothing is collected.
        val flow = store.getDataStore2(context ?: return)?.data?.let { CatchIoErrorEmitter(it) }
        if (flow != null) {
            e_2.p(flow, ClockFormatJob(this.clock))
        }
    }
}

/*
 * Error handler for the default-alarms path: it ignores the throwable, refreshes the alarm list on
 * the background scope, and, when markDefaultsAdded is set, stores the added flag in prefs and
 * posts it to observers.
 */
package alarm

import alarm.viewmodel.AlarmViewModel as AlarmsViewModel
import kotlinx.coroutines.launch

@Suppress("unused")
class DefaultAlarmsErrorCallback(
    private val viewModel: AlarmsViewModel,
    private val markDefaultsAdded: Boolean,
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.backgroundScope.launch { viewModel.refreshAlarms(false, false, false) }
        if (markDefaultsAdded) {
            viewModel.prefs.putBoolean("isDefaultAlarmsAdded", true)
            viewModel.defaultAlarmsAdded.postValue(true)
        }
    }
}

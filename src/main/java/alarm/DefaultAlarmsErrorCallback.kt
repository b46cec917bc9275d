package alarm

import app.viewmodel.AlarmsViewModel
import kotlinx.coroutines.launch

@Suppress("unused")
class DefaultAlarmsErrorCallback(
    private val viewModel: AlarmsViewModel,
    private val markDefaultsAdded: Boolean,
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Refreshes the list even on error, so the UI shows whatever was saved.
        viewModel.scope.launch { viewModel.refreshAlarms() }
        // The flag is recorded even after a failure, so default alarms are not added again.
        if (markDefaultsAdded) {
            viewModel.preferences.putBoolean("isDefaultAlarmsAdded", true)
            viewModel.defaultAlarmsAdded.postValue(true)
        }
    }
}

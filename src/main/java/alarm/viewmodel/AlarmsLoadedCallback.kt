package alarm.viewmodel

import kotlinx.coroutines.launch

/**
 * Runs when a list load of [AlarmViewModel.refreshAlarms] ends (done, failed or cancelled): the
 * header follows with the next alarm (LoadAndNotifyCoroutine, which also schedules it).
 */
class AlarmsLoadedCallback(private val viewModel: AlarmViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.mainScope.launch { LoadAndNotifyCoroutine(viewModel) }
    }
}

/*
 * Fetches the next alarm on the IO dispatcher, then checks on the background dispatcher whether it
 * is snoozed, and launches AlarmTimeLabelUpdater with both results without awaiting it.
 */
package alarm.viewmodel

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LoadAndNotifyCoroutine(viewModel: AlarmViewModel) {

    val nextAlarm = withContext(viewModel.dispatcher.io) {
        LoadDataCoroutine(viewModel)
    }

    val isRepeated = withContext(viewModel.dispatcher.background) {
        CheckAlarmCoroutine(nextAlarm,viewModel)
    }


    viewModel.backgroundScope.launch {
        AlarmTimeLabelUpdater(nextAlarm, viewModel, isRepeated, null).invokeSuspend(Unit)
    }


}

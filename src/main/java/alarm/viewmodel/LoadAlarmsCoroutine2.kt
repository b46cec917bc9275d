/*
 * Turns every stored JobSpec into an AlarmListItem and wraps each one in an ItemModel bound to the
 * item_schedule layout, together with the view model. While it builds the rows, it starts side
 * work on other scopes without waiting for it. TurnBackOnNotifier runs for the selected alarm, and
 * AdInjectCoroutine runs on the same list instance once the preview flag is set. If the load
 * fails, the result is an empty list.
 */
package alarm.viewmodel

import androidx.lifecycle.viewModelScope
import app.alarm.notification.TimeUtils
import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import ch.android.launcher.R
import app.model2.JobSpec
import app.recycler.ItemModel
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.data.model.DaysOfWeek
import kotlinx.coroutines.launch

suspend fun LoadAlarmsCoroutine2(
    viewModel: AlarmViewModel, previewFlag: Boolean, selectedFlag: Boolean
): List<ItemModel> {
    val list = ArrayList<ItemModel>()
    val task = viewModel.getAllAlarmsUseCase.loadAlarms()
    if (task.isSuccess()) {
        val alarms = task.successValue<List<JobSpec>?>()
        val items = ArrayList<AlarmListItem?>()
        if (alarms != null) {
            for (jobSpec in alarms) {
                val nextAlarmTime = viewModel.computeNextAlarmTime(jobSpec)
                // The store is read again for every alarm. Only the exact stored value "24Hr"
                // selects 24-hour display; a missing value or anything else counts as 12-hour.
                val is24Hour =
                    (PreferencesAccess.getStore() as PreferenceStore).readString("fenlerix_time_format", "12Hr") == "24Hr"
                val context = viewModel.context
                val timestamp = jobSpec.timestamp
                val isActive = jobSpec.isActive
                val attempts = jobSpec.attempts
                // The alarm type travels as an ordinal in batchSize. It decides both the label
                // below and the item's type.
                val alarmTypeOrdinal = jobSpec.batchSize
                // Reminders get their date from the timestamp, formatted as "MMM d". Every other
                // type gets its repeat days, which DaysOfWeek decodes from maxRetries.
                val label = if (alarmTypeOrdinal == AlarmType.Reminder.ordinal) context.getString(
                    R.string.reminder_alarm_title, TimeUtils.formatDate("MMM d", timestamp)
                ) else DaysOfWeek(jobSpec.maxRetries).toString(
                    context
                )
                // The last argument maps only Alarm's ordinal to AlarmType.Alarm. Any other
                // ordinal, including an unknown one, becomes Reminder.
                val alarmListItem = AlarmListItem(
                    jobSpec.jobId,
                    jobSpec.tag,
                    jobSpec.isEnabled,
                    jobSpec.initialDelay,
                    jobSpec.backoffDelay,
                    timestamp,
                    jobSpec.maxRetries,
                    jobSpec.isExpedited,
                    isActive,
                    jobSpec.groupName,
                    jobSpec.priority,
                    attempts,
                    label,
                    jobSpec.weight,
                    jobSpec.limit,
                    jobSpec.timeUnit,
                    if (alarmTypeOrdinal == AlarmType.Alarm.ordinal) AlarmType.Alarm else AlarmType.Reminder,
                )
                alarmListItem.position = jobSpec.retryCount
                alarmListItem.reminderSource = viewModel
                // checked holds the 24-hour flag computed above, not a selection state.
                alarmListItem.checked = is24Hour
                // Only the item whose id equals selectedIndex triggers TurnBackOnNotifier, which
                // receives the next alarm time computed for that job. It is launched on
                // backgroundScope, so the list is returned without waiting for it.
                if (viewModel.selectedIndex == alarmListItem.id) {
                    viewModel.backgroundScope.launch {
                        TurnBackOnNotifier(alarmListItem, selectedFlag, viewModel, nextAlarmTime, null).invokeSuspend(Unit)
                    }
                }
                items.add(alarmListItem)
            }
        }
        for (item in items) {
            val viewItemModel = ItemModel(R.layout.item_schedule)
            viewItemModel.putValue(12, item)
            viewItemModel.putValue(11, viewModel)
            list.add(viewItemModel)
        }
        // AddDefaultAlarmsCoroutine sets this flag when alarms already exist. The ad injection
        // runs on the background dispatcher and receives the same list object that this function
        // returns.
        if ((PreferencesAccess.getStore() as PreferenceStore).readBoolean("isDefaultAlarmsPreviewShown", false)) {
            viewModel.viewModelScope.launch(context = viewModel.dispatcher.background) {
                AdInjectCoroutine(list, viewModel, previewFlag, null).invokeSuspend(Unit)
            }
        }
    }
    // Holds one row per stored alarm, in the order the use case returned them.
    return list
}

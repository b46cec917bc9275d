package navigation

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity
import com.welrovan.android.fenlerix.presentation.alarm.ui.SelectRingtoneActivity
import com.welrovan.android.fenlerix.presentation.timer.ui.TimerSettingsActivity
import fenlerix.timer.SaveTimerSettingsJob

/**
 * System back, by action as BackPressCallback's cases: 1 the alarm editor asks through its discard / save prompt (closeScreen) and the back click is
 * logged as the alarm's or the reminder's; 2 the recommendations screen closes; 3 the ringtone picker hands its selected ringtone to playStateLiveData
 * (the picker then returns it and finishes); 6 the timer settings are saved and the screen finishes.
 */
class BackPressHandler(private val activity: AppCompatActivity, private val action: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (action) {
            1 -> {
                (activity as AddAlarmActivity).closeScreen()
                val viewModel = activity.viewModel
                val event = if (viewModel.alarmType == AlarmType.Alarm) "MinusOne_Alarm_Back_Click" else "MinusOne_Reminder_Back_Click"
                viewModel.logEvent(event, "Back Button")
            }
            2 -> activity.finish()
            3 -> (activity as SelectRingtoneActivity).viewModel?.let { it.playStateLiveData.value = it.selectedRingtone }
            6 -> {
                val viewModel = (activity as TimerSettingsActivity).getViewModel()
                di.module.Intrinsics.launch(viewModel.viewModelScope, viewModel.dispatcher.io, null, SaveTimerSettingsJob(viewModel, null), 2)
                activity.finish()
            }
        }
    }
}

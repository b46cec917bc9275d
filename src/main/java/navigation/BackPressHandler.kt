package navigation

import androidx.activity.OnBackPressedCallback
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity

/**
 * System back on the alarm editor (action 1, as BackPressCallback's case 1): the editor closes without saving and
 * the back click is logged as the alarm's or the reminder's.
 */
class BackPressHandler(private val activity: AddAlarmActivity, private val action: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (action != 1) return
        activity.finish()
        val viewModel = activity.viewModel
        val event = if (viewModel.alarmType == AlarmType.Alarm) "MinusOne_Alarm_Back_Click" else "MinusOne_Reminder_Back_Click"
        viewModel.logEvent(event, "Back Button")
    }
}

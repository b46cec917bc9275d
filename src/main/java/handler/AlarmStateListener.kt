package handler

import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity

/**
 * Observes the editor view model's deleteEvent: once the edited alarm is deleted there is nothing left to edit, so
 * the editor closes.
 */
class AlarmStateListener(private val activity: AddAlarmActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.finish()
    }
}

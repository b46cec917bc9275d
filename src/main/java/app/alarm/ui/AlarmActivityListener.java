package app.alarm.ui;

import app.alarm.callback.AlarmUiCallback;
import app.dialog.DialogListener;

import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;

/**
 * Holds the add-alarm activity so it can receive dialog and alarm UI callbacks.
 */
public final class AlarmActivityListener implements DialogListener, AlarmUiCallback {
    public final AddAlarmActivity activity;

    public AlarmActivityListener(AddAlarmActivity addAlarmActivity) {
        this.activity = addAlarmActivity;
    }

    @Override // listener.TimePickerListener: the digital picker's time changed, so the "alarm in ..." line follows it
    public void onTimeChanged(int hour, int minute) {
        activity.updateTimeDisplay();
    }
}

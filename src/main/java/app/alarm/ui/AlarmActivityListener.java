package app.alarm.ui;

import app.alarm.callback.AlarmUiCallback;
import app.dialog.DialogListener;

import alarm.viewmodel.AlarmEditViewModel;

import com.welrovan.android.fenlerix.data.model.AlarmType;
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

    /** The discard / save prompt's Save (the dialog's positive button): logged, then saved as a tap on Save does. */
    @Override // app.dialog.DialogListener
    public void onPositiveButtonClicked() {
        AlarmEditViewModel viewModel = activity.viewModel;
        String eventName = viewModel.alarmType == AlarmType.Alarm
                ? "MinusOne_Alarm_DiscardPrompt_Save_Clicked"
                : "MinusOne_Reminder_DiscardPrompt_Save_Clicked";
        AlarmEditViewModel.logEvent(viewModel, eventName, null, null, 30);
        activity.getBinding().detailText.performClick();
    }

    /** The prompt's Discard (the negative button): logged, then the editor closes without saving. */
    @Override // app.dialog.DialogListener
    public void onNegativeButtonClicked() {
        AlarmEditViewModel viewModel = activity.viewModel;
        String eventName = viewModel.alarmType == AlarmType.Alarm
                ? "MinusOne_Alarm_DiscardPrompt_Discard_Clicked"
                : "MinusOne_Reminder_DiscardPrompt_Discard_Clicked";
        AlarmEditViewModel.logEvent(viewModel, eventName, null, null, 30);
        activity.finish();
    }
}

/*
 * Handles the two buttons of a discard prompt for an alarm or reminder, chosen by the action code
 * given at construction. Action 0 logs a discard event and finishes the activity. Any other action
 * logs a save event and clicks the activity's save button. Both paths reach the activity through
 * the dialog's listener, which must be an AlarmActivityListener. Both dismiss the dialog last.
 */
package app.dialog;

import app.alarm.ui.AlarmActivityListener;

import alarm.viewmodel.AlarmViewModel;


import android.view.View;

import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;

public final class DiscardClickListener implements View.OnClickListener {
    /**
     * 0 selects the discard path; every other value selects the save path.
     */
    public final int action;
    public final GenericAlertDialogFragment dialog;

    public DiscardClickListener(GenericAlertDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final int DEFAULT_ARG = GenericAlertDialogFragment.DEFAULT_ARG;
                di.module.Intrinsics.checkNotNullParameter(dialog, "this$0");
                DialogListener dialogListener = dialog.listener;
                if (dialogListener != null) {
                    // The cast assumes the listener is an AlarmActivityListener; any other
                    // DialogListener type throws ClassCastException here.
                    final AddAlarmActivity activity = ((AlarmActivityListener) dialogListener).activity;
                    AlarmViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        // alarmType is compared with the ordinal of AlarmType.Alarm, so any other
                        // stored value logs the reminder event name.
                        String eventName =
                                activity.alarmType == AlarmType.Alarm.ordinal()
                                        ? "MinusOne_Alarm_DiscardPrompt_Discard_Clicked"
                                        : "MinusOne_Reminder_DiscardPrompt_Discard_Clicked";
                        AlarmViewModel.trackEvent(viewModel, eventName, null, null, 30);
                        activity.finish();
                    } else {
                        // A null viewModel throws here, so neither finish nor dismiss runs.
                        di.module.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // Dismissal also runs when no listener is attached, closing the dialog without
                // logging or finishing.
                dialog.dismiss();
                return;
            default:
                int DEFAULT_ARG2 = GenericAlertDialogFragment.DEFAULT_ARG;
                di.module.Intrinsics.checkNotNullParameter(dialog, "this$0");
                DialogListener dialogListener2 = dialog.listener;
                if (dialogListener2 != null) {
                    AddAlarmActivity activity = ((AlarmActivityListener) dialogListener2).activity;
                    AlarmViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        String eventName =
                                activity.alarmType == AlarmType.Alarm.ordinal()
                                        ? "MinusOne_Alarm_DiscardPrompt_Save_Clicked"
                                        : "MinusOne_Reminder_DiscardPrompt_Save_Clicked";
                        AlarmViewModel.trackEvent(viewModel, eventName, null, null, 30);
                        // Saving goes through a simulated click, so the activity's own save button
                        // handling runs.
                        activity.getBinding().saveButton.performClick();
                    } else {
                        di.module.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                dialog.dismiss();
        }
    }
}

/*
 * Handles taps on the picker binding's two time labels. Mode 0 clicks the view named hours and
 * styles amText ahead of pmText; any other mode clicks minutes and passes the two labels in
 * reverse order. Both branches then refresh the activity's time display.
 */
package app.alarm.ui;

import app.alarm.binding.TimePickerBinding;

import android.view.View;

import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;

import di.module.Intrinsics;

public final class AlarmPickerClickListener implements View.OnClickListener {

    /**
     * 0 selects the hours branch; every other value, not just 1, takes the minutes branch.
     */
    public final int mode;
    public final AddAlarmActivity activity;
    public final TimePickerBinding binding;

    public AlarmPickerClickListener(AddAlarmActivity addAlarmActivity, TimePickerBinding timePickerBinding, int mode) {
        this.mode = mode;
        this.activity = addAlarmActivity;
        this.binding = timePickerBinding;
    }

    @Override
    public final void onClick(View view) {
        TimePickerBinding this_apply;
        int currentMode = mode;
        AddAlarmActivity this$0 = activity;
        switch (currentMode) {
            case 0: {
                int extra = AddAlarmActivity.NO_EXTRA;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this_apply = binding;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                this$0.findViewByName("hours").performClick();
                // amText holds the hour and pmText the minute, as AlarmTimeChangedListener writes
                // them, so the tapped label is always passed first.
                AddAlarmActivity.applyTextAppearance(this_apply.amText, this_apply.pmText);
                this$0.updateTimeDisplay();
                return;
            }
            default: {
                int extra = AddAlarmActivity.NO_EXTRA;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this_apply = binding;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                this$0.findViewByName("minutes").performClick();
                AddAlarmActivity.applyTextAppearance(this_apply.pmText, this_apply.amText);
                this$0.updateTimeDisplay();
                return;
            }
        }
    }
}

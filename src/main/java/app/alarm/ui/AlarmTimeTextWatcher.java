/*
 * Restyles the picker binding's hour and minute labels whenever the watched text changes. Only
 * onTextChanged does any work: mode 0 passes amText first and pmText second to
 * applyTextAppearance, and any other mode swaps them. The before and after callbacks are empty.
 */
package app.alarm.ui;

import app.alarm.binding.TimePickerBinding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;

import di.module.Intrinsics;

public final class AlarmTimeTextWatcher implements TextWatcher {

    /**
     * 0 puts the hour label first; all other values put the minute label first.
     */
    public final int mode;
    public final AddAlarmActivity activity;
    public final TimePickerBinding binding;

    public AlarmTimeTextWatcher(AddAlarmActivity addAlarmActivity, TimePickerBinding timePickerBinding, int mode) {
        this.mode = mode;
        this.activity = addAlarmActivity;
        this.binding = timePickerBinding;
    }

    /**
     * Left empty because the TextWatcher interface requires it; all the work happens in
     * onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int currentMode = mode;
        switch (currentMode) {
            case 0: {
                TimePickerBinding this_apply = binding;
                AppCompatTextView tvHour = this_apply.amText;
                // Both labels are null-checked before they are passed on.
                Intrinsics.checkNotNullExpressionValue(tvHour, "tvHour");
                AppCompatTextView tvMinute = this_apply.pmText;
                Intrinsics.checkNotNullExpressionValue(tvMinute, "tvMinute");
                int extra = AddAlarmActivity.NO_EXTRA;
                AddAlarmActivity.applyTextAppearance(tvHour, tvMinute);
                return;
            }
            default: {
                TimePickerBinding this_apply = binding;
                AppCompatTextView tvMinute = this_apply.pmText;
                Intrinsics.checkNotNullExpressionValue(tvMinute, "tvMinute");
                AppCompatTextView tvHour = this_apply.amText;
                Intrinsics.checkNotNullExpressionValue(tvHour, "tvHour");
                int extra = AddAlarmActivity.NO_EXTRA;
                AddAlarmActivity.applyTextAppearance(tvMinute, tvHour);
                return;
            }
        }
    }
}

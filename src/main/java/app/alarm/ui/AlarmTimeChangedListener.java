/*
 * Keeps the picker binding's two labels, and the activity's analogHour and analogMinute, in step
 * with the framework TimePicker. On each change it rewrites only the part that differs: the hour
 * goes through TimeUtils.toDisplayHour into amText, and the zero-padded minute goes into pmText.
 * It then redraws the activity's time display.
 */
package app.alarm.ui;

import app.alarm.binding.TimePickerBinding;

import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;

import app.alarm.notification.TimeUtils;

import di.module.Intrinsics;

import java.util.Arrays;

public final class AlarmTimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final AddAlarmActivity activity;
    public final TimePickerBinding binding;

    public AlarmTimeChangedListener(AddAlarmActivity addAlarmActivity, TimePickerBinding timePickerBinding) {
        this.activity = addAlarmActivity;
        this.binding = timePickerBinding;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        int extra = AddAlarmActivity.NO_EXTRA;
        AddAlarmActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TimePickerBinding this_apply = this.binding;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        int currentHour = this$0.analogHour;
        if (hourOfDay != currentHour) {
            // The stored analogHour and the label both get the converted value, not the raw 0 to
            // 23 hourOfDay that the picker passes in.
            int displayHour = TimeUtils.toDisplayHour(hourOfDay);
            this$0.analogHour = displayHour;
            String hourText = String.valueOf(displayHour);
            AppCompatTextView hourView = this_apply.amText;
            hourView.setText(hourText);
        }
        int currentMinute = this$0.analogMinute;
        if (minute != currentMinute) {
            this$0.analogMinute = minute;
            // %02d pads to two digits, so minute 5 shows as 05 and 42 stays 42. The minute is
            // stored unconverted.
            String minuteText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minute)}, 1));
            AppCompatTextView minuteView = this_apply.pmText;
            minuteView.setText(minuteText);
        }
        // Runs on every callback, even when neither field changed.
        this$0.updateTimeDisplay();
    }
}

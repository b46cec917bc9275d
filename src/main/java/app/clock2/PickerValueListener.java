/*
 * A value-change listener for the number pickers of a time picker; on every change it has the
 * picker recompute its selected time, whichever kind it was built with.
 */
package app.clock2;

import android.widget.NumberPicker;

import com.welrovan.android.fenlerix.widget.CustomDigitalTimePicker;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final CustomDigitalTimePicker picker;

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Both branches do the same thing, so kind has no effect on behaviour; the old and new
        // values are not passed on, since updateSelectedTime takes no arguments.
        switch (this.kind) {
            case 0:
                di.module.Intrinsics.checkNotNullParameter(picker, "this$0");
                picker.updateSelectedTime();
                return;
            default:
                di.module.Intrinsics.checkNotNullParameter(picker, "this$0");
                picker.updateSelectedTime();
                return;
        }
    }

    public PickerValueListener(CustomDigitalTimePicker customDigitalTimePicker, int kind) {
        this.kind = kind;
        this.picker = customDigitalTimePicker;
    }
}

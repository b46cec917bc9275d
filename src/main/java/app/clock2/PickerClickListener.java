/*
 * One click listener class serves two buttons of a time picker: kind 0 selects PM and any other
 * kind selects AM, each by calling back into the picker it was built with.
 */
package app.clock2;

import android.view.View;

import com.welrovan.android.fenlerix.widget.CustomDigitalTimePicker;

public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomDigitalTimePicker picker;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Only 0 is tested, so kind 1 or any other value falls to the AM branch.
        switch (this.kind) {
            case 0:
                this.picker.onPmSelected();
                return;
            default:
                this.picker.onAmSelected();
                return;
        }
    }

    public PickerClickListener(CustomDigitalTimePicker customDigitalTimePicker, int kind) {
        this.kind = kind;
        this.picker = customDigitalTimePicker;
    }
}

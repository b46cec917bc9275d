/*
 * Declares the views of a picker dialog layout: two text labels and two number pickers for hours
 * and minutes, filled once by the constructor.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PickerDialogBinding extends ViewDataBinding {
    public final AppCompatTextView labelEnd;
    public final AppCompatTextView labelStart;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;

    /**
     * Arguments run start label, end label, hour picker, minute picker.
     */
    public PickerDialogBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, NumberPicker numberPicker, NumberPicker numberPicker2) {
        super(obj, view, 0);
        this.labelStart = appCompatTextView;
        this.labelEnd = appCompatTextView2;
        this.hourPicker = numberPicker;
        this.minutePicker = numberPicker2;
    }
}

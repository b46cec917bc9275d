/*
 * Holds the views of a time-picking layout: two picker widgets, a constraint Group, title,
 * subtitle, hour, AM and PM texts, and a divider. The constructor stores each view in a final
 * field and tells the superclass it observes no fields. It has no binding logic of its own;
 * TimePickerBindingImpl supplies that.
 */
package app.alarm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.welrovan.android.fenlerix.alarm.ui.CustomTimePicker;
import com.welrovan.android.fenlerix.widget.CustomDigitalTimePicker;

public abstract class TimePickerBinding extends ViewDataBinding {
    @NonNull
    public final CustomDigitalTimePicker digitalTimePicker;
    /**
     * A ConstraintLayout Group, whose visibility changes apply to every view it references.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView amText;
    @NonNull
    public final AppCompatTextView hourText;
    @NonNull
    public final AppCompatTextView pmText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CustomTimePicker timePicker;

    public TimePickerBinding(Object _bindingComponent, View _root, CustomTimePicker timePicker, Group group, CustomDigitalTimePicker digitalTimePicker, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView amText, AppCompatTextView pmText, AppCompatTextView hourText, View divider) {
        super(_bindingComponent, _root, 0);
        this.timePicker = timePicker;
        this.group = group;
        this.digitalTimePicker = digitalTimePicker;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amText = amText;
        this.pmText = pmText;
        this.hourText = hourText;
        this.divider = divider;
    }
}

/*
 * Declares the view fields and the view-model slot for the alarm edit layout's binding, and leaves
 * setViewModel to a subclass. inflate builds the layout through DataBindingUtil, which returns the
 * binding object for that layout. Callers then pass an AlarmEditViewModel to setViewModel.
 */
package app.alarm.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.AlarmEditViewModel;
import ch.android.launcher.R;

public abstract class AlarmEditBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final SwitchCompat vibrateSwitch;
    public final SwitchCompat enableSwitch;
    public final SwitchCompat extraSwitch;
    public final SwitchCompat lastSwitch;
    public final AppCompatTextView labelText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView headerText;
    public final AppCompatTextView subheaderText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView extraText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView helperText;
    public final AppCompatTextView valueText;
    public final AppCompatImageView previewImage;
    public final AppCompatImageView clearImage;
    public final Group optionsGroup;
    public final Group extraGroup;
    public final ImageView iconImage;
    public final AppCompatEditText emailInput;
    public final View dividerView;
    public final LinearLayout containerLayout;
    /**
     * Binding object of an included layout, kept so that its views and state can be reached from
     * this binding.
     */
    public final TimePickerBinding includedBinding;

    /**
     * Left mutable and public because the model is supplied after inflation through setViewModel,
     * not through the constructor.
     */
    public AlarmEditViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public AlarmEditBindingBase(
            Object bindingComponent,
            View root,
            AppCompatEditText emailInput,
            AppCompatTextView nameText,
            SwitchCompat enableSwitch,
            SwitchCompat vibrateSwitch,
            Group optionsGroup,
            ImageView iconImage,
            AppCompatImageView previewImage,
            AppCompatTextView headerText,
            AppCompatTextView subheaderText,
            AppCompatImageView clearImage,
            AppCompatTextView detailText,
            AppCompatTextView valueText,
            AppCompatTextView labelText,
            AppCompatTextView hintText,
            AppCompatTextView statusText,
            View dividerView,
            Group extraGroup,
            SwitchCompat extraSwitch,
            AppCompatTextView extraText,
            TimePickerBinding includedBinding,
            AppCompatTextView footerText,
            AppCompatTextView helperText,
            SwitchCompat lastSwitch,
            LinearLayout containerLayout
    ) {
        // The 12 is the number of local observable slots the superclass reserves, so a subclass
        // may register observables only at indexes 0 to 11.
        super(bindingComponent, root, 12);

        // Fields are assigned by name, but callers pass the views by position in this parameter
        // order, which differs from the field declaration order. Several parameters share a type,
        // so swapping two of them would still compile and wire the wrong view.
        this.emailInput      = emailInput;
        this.nameText        = nameText;
        this.enableSwitch    = enableSwitch;
        this.vibrateSwitch   = vibrateSwitch;
        this.optionsGroup    = optionsGroup;
        this.iconImage       = iconImage;
        this.previewImage    = previewImage;
        this.headerText      = headerText;
        this.subheaderText   = subheaderText;
        this.clearImage      = clearImage;
        this.detailText      = detailText;
        this.valueText       = valueText;
        this.labelText       = labelText;
        this.hintText        = hintText;
        this.statusText      = statusText;
        this.dividerView     = dividerView;
        this.extraGroup      = extraGroup;
        this.extraSwitch     = extraSwitch;
        this.extraText       = extraText;
        this.includedBinding = includedBinding;
        this.footerText      = footerText;
        this.helperText      = helperText;
        this.lastSwitch      = lastSwitch;
        this.containerLayout = containerLayout;
    }

    /** Inflates activity_add_alarm; the mapper binds it to AlarmEditBinding. */
    public static AlarmEditBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false means the root is not added to any hierarchy, so
        // the caller must attach it or set it as content. The generic return type lets the result
        // be assigned to this base type directly.
        return DataBindingUtil.inflate(inflater, R.layout.activity_add_alarm, null, false);
    }

    /**
     * Abstract so that callers holding the base type can supply the model, while the concrete
     * binding decides how it is stored and when the views are redrawn.
     */
    public abstract void setViewModel(AlarmEditViewModel vm);
}

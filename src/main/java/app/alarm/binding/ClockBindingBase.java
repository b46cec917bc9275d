package app.alarm.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.welrovan.android.fenlerix.widget.CustomDigitalClock;

import app.clock.ClockViewModel;

/**
 * Base for clock layouts bound to a ClockViewModel.
 */
public abstract class ClockBindingBase extends ViewDataBinding {

    public ClockViewModel viewModel;

    public final CustomDigitalClock digitalClock;
    public final View divider;
    public final AppCompatTextView hintText;

    public final ImageView endIcon;
    public final AppCompatTextView dateText;
    public final AppCompatTextView label;
    public final ImageView startIcon;

    public ClockBindingBase(Object obj, View view, AppCompatTextView label, View divider, CustomDigitalClock digitalClock, AppCompatTextView dateText, AppCompatTextView hintText, ImageView startIcon, ImageView endIcon) {
        // 8 reserves eight local observer slots. Subclasses must pass views in the constructor's
        // parameter order, which differs from the field order.
        super((Object)obj, view, 8);
        this.label = label;
        this.divider = divider;
        this.digitalClock = digitalClock;
        this.dateText = dateText;
        this.hintText = hintText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

}

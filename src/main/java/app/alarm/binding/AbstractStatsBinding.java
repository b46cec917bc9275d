/*
 * Declares the views of a stats layout and a ClockSettingsViewModel variable for a concrete
 * binding to fill and bind. The subclass passes the found views to the constructor, including the
 * binding of an included image layout. It receives the view model through the abstract
 * setViewModel.
 */
package app.alarm.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.clock.onboarding.ClockSettingsViewModel;

public abstract class AbstractStatsBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final View topDivider;
    public final View bottomDivider;
    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    /**
     * Binding of an included layout rather than a view; that layout's own views are reached
     * through it.
     */
    public final ImageViewBinding actionBar;
    public final AppCompatTextView detailOne;
    public final AppCompatTextView detailTwo;
    public final AppCompatTextView detailThree;
    public final AppCompatTextView detailFour;
    public final AppCompatTextView detailFive;
    public final AppCompatTextView detailSix;
    /**
     * Null until setViewModel runs.
     */
    public ClockSettingsViewModel viewModel;

    public AbstractStatsBinding(final Object o, final View view, final AppCompatTextView titleText, final View topDivider, final View bottomDivider, final AppCompatTextView valueText, final AppCompatTextView labelText, final ImageViewBinding actionBar, final AppCompatTextView detailOne, final AppCompatTextView detailTwo, final AppCompatTextView detailThree, final AppCompatTextView detailFour, final AppCompatTextView detailFive, final AppCompatTextView detailSix) {
        // One local observable field slot is reserved for the subclass's bindings, unlike the
        // other abstract bindings here, which pass zero.
        super(o, view, 1);
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.valueText = valueText;
        this.labelText = labelText;
        this.actionBar = actionBar;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailSix = detailSix;
    }

    public abstract void setViewModel(final ClockSettingsViewModel p0);
}

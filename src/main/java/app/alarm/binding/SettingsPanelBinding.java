/*
 * Abstract base for panel bindings that holds the AlarmHomeViewModel reference and ten views for
 * its subclasses. It reserves 7 observable slots in ViewDataBinding, matching the seven
 * registrations in ActivityPostAlarmDismissBinding. Subclasses assign viewModel in setViewModel
 * and read it when binding and when handling clicks.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.AlarmHomeViewModel;

public abstract class SettingsPanelBinding extends ViewDataBinding {

    public SettingsPanelBinding(Object bindingComponent, View root, AppCompatTextView titleLabel, ImageView clockIcon, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView statusText, AppCompatTextView footerText, ImageView iconImage, AppCompatTextView valueText, ImageView actionIcon, AppCompatTextView detailText) {
        // Subclass registration slots must stay in 0 to 6, the range this count allows.
        super(bindingComponent, root, 7);
        this.titleLabel = titleLabel;
        this.clockIcon = clockIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.actionIcon = actionIcon;
        this.detailText = detailText;
    }

    /**
     * Not final: subclasses assign it in setViewModel, and it is null until then.
     */
    public AlarmHomeViewModel viewModel;
    public final AppCompatTextView titleLabel;
    public final ImageView clockIcon;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView footerText;
    public final ImageView iconImage;
    public final AppCompatTextView valueText;
    public final ImageView actionIcon;
    public final AppCompatTextView detailText;

    public abstract void setViewModel(AlarmHomeViewModel viewModel);
}

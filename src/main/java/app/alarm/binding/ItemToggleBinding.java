/*
 * Abstract base that holds a SettingsViewModel and three views for its subclasses and leaves
 * setViewModel to them. It passes 2 to ViewDataBinding as the number of observable slots a
 * subclass may register, matching the two registrations in ActivityRecommendationsBinding.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.SettingsViewModel;

public abstract class ItemToggleBinding extends ViewDataBinding {

    public ItemToggleBinding(Object bindingComponent, View root, AppCompatTextView titleText, AppCompatTextView subtitleText, ImageView statusIcon) {
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
    }

    public SettingsViewModel viewModel;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ImageView statusIcon;

    public abstract void setViewModel(SettingsViewModel viewModel);
}

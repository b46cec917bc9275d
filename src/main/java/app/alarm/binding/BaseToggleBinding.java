/*
 * Abstract holder for the views of a toggle row bound to a TimerSettingsViewModel. It keeps title,
 * subtitle, switch, seek bar, container and two icons, and leaves setViewModel to subclasses.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import fenlerix.timer.TimerSettingsViewModel;

public abstract class BaseToggleBinding extends ViewDataBinding {

    public final ImageView rightIcon;
    public final ImageView leftIcon;
    public final LinearLayout container;
    public final SeekBar seekBar;
    public final SwitchCompat toggle;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Null until a subclass's setViewModel assigns it.
     */
    public TimerSettingsViewModel viewModel;

    public BaseToggleBinding(@NonNull Object bindingComponent, @NonNull View root, AppCompatTextView titleText, SwitchCompat toggle, SeekBar seekbar, LinearLayout container, ImageView leftIcon, ImageView rightIcon, AppCompatTextView timerDuration) {
        // The 4 is the number of observable slots a subclass may register, with local ids 0 to 3.
        super(bindingComponent, root, 4);
        this.titleText = titleText;
        this.toggle = toggle;
        this.seekBar = seekbar;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // The constructor parameter named timerDuration is the view kept as subtitleText.
        this.subtitleText = timerDuration;
    }


    public abstract void setViewModel(@Nullable TimerSettingsViewModel timerViewModel);
}

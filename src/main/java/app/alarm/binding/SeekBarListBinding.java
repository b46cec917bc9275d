/*
 * Abstract holder for the ringtone selection screen's views: leading and trailing icons, a SeekBar
 * and a RecyclerView. It also holds the RingtonePreviewViewModel that the subclass binds into
 * them.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alarm.viewmodel.RingtonePreviewViewModel;

public abstract class SeekBarListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final AppCompatImageView leadingIcon;
    public final SeekBar seekBar;
    public final ImageView trailingIcon;
    /**
     * Null until the subclass's setViewModel assigns it; click handling checks for null before
     * use.
     */
    public RingtonePreviewViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public SeekBarListBinding(@NonNull Object bindingComponent, @NonNull View root, AppCompatImageView leadingIcon, SeekBar seekBar, ImageView trailingIcon, RecyclerView recyclerView) {
        // The 2 gives two observable slots, matching the local ids 0 (ringtoneList) and 1
        // (isPlaying) that ActivitySelectRingtoneBinding registers.
        super(bindingComponent, root, 2);
        this.leadingIcon = leadingIcon;
        this.seekBar = seekBar;
        this.trailingIcon = trailingIcon;
        this.recyclerView = recyclerView;
    }
    /**
     * Assigned in the constructor above even though it is declared after it.
     */
    public final RecyclerView recyclerView;

    public abstract void setViewModel(@Nullable RingtonePreviewViewModel ringtonePreviewViewModel);
}

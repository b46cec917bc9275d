/*
 * Abstract holder for a clock row's views: a CustomDigitalClock, an overlay view, text views and
 * two images. It also holds the RowSavedTimeZone that subclasses bind into them.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.welrovan.android.fenlerix.widget.CustomDigitalClock;

import com.welrovan.android.fenlerix.presentation.clock.viewModel.RowSavedTimeZone;

/**
 * Base for clock layouts bound to a saved city (RowSavedTimeZone), its views under the names ClockItemBinding reads.
 */
public abstract class ClockBindingBase extends ViewDataBinding {

    /**
     * Null until a subclass assigns it.
     */
    public RowSavedTimeZone viewModel;

    public final CustomDigitalClock digitalClock;
    public final View overlayView;
    public final AppCompatTextView detailView;

    public final ImageView actionView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView subtitleView;
    public final ImageView imageView;

    public ClockBindingBase(Object obj, View view, AppCompatTextView subtitleView, View overlayView, CustomDigitalClock digitalClock, AppCompatTextView labelView, AppCompatTextView detailView, ImageView imageView, ImageView actionView) {
        // The 8 is the number of observable slots subclasses may register, with local ids 0 to 7.
        super((Object)obj, view, 8);
        this.subtitleView = subtitleView;
        this.overlayView = overlayView;
        this.digitalClock = digitalClock;
        this.labelView = labelView;
        this.detailView = detailView;
        this.imageView = imageView;
        this.actionView = actionView;
    }

}

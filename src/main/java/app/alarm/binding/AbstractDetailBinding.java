package app.alarm.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.AlarmListViewModelFactory;

/**
 * Base for the detail screen bindings. The views come from the subclass's mapBindings, and
 * viewModel is set through setViewModel.
 */
public abstract class AbstractDetailBinding extends ViewDataBinding {
    public static final int flags;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView footerText;
    public final FrameLayout frame;
    public final View separator;
    public final LinearLayoutCompat contentBox;
    public final ConstraintLayout statusLayout;
    public final CardView cardTop;
    public final AppCompatImageView iconView;
    public final CardView cardBottom;
    public final View bottomDivider;
    public AlarmListViewModelFactory viewModel;

    static {
        flags = 0;
    }

    public AbstractDetailBinding(final Object o, final View view, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView detailText, final AppCompatTextView footerText, final FrameLayout frame, final View separator, final LinearLayoutCompat contentBox, final ConstraintLayout statusLayout, final CardView cardTop, final AppCompatImageView iconView, final CardView cardBottom, final View bottomDivider) {
        super(o, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.frame = frame;
        this.separator = separator;
        this.contentBox = contentBox;
        this.statusLayout = statusLayout;
        this.cardTop = cardTop;
        this.iconView = iconView;
        this.cardBottom = cardBottom;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Subclasses must store the model and request a rebind.
     */
    public abstract void setViewModel(final AlarmListViewModelFactory p0);
}

/*
 * Holds two constraint panes, an image and a divider of a two-pane layout for a concrete binding
 * such as PlainLayoutBinding, which finds the views and passes them in. It declares no bindable
 * variable, and the zero passed to ViewDataBinding reserves no observable field slots.
 */
package app.alarm.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConstraintBinding extends ViewDataBinding {
    public static final int layoutFlags;
    public final ConstraintLayout leftPane;
    public final ConstraintLayout rightPane;
    public final AppCompatImageView image;
    public final View divider;

    static {
        layoutFlags = 0;
    }

    public BaseConstraintBinding(final Object o, final View view, final ConstraintLayout leftPane, final ConstraintLayout rightPane, final AppCompatImageView image, final View divider) {
        super(o, view, 0);
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.image = image;
        this.divider = divider;
    }
}

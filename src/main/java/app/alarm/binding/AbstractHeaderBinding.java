/*
 * Holds the icon, content layout and title views of a header layout; a concrete binding such as
 * ImageHeaderBinding finds them and passes them to the constructor. No bindable variable is
 * declared, and the zero passed to ViewDataBinding reserves no observable field slots.
 */
package app.alarm.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHeaderBinding extends ViewDataBinding {
    public static final int flags;
    public final AppCompatImageView iconView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;

    static {
        flags = 0;
    }

    public AbstractHeaderBinding(final Object o, final View view, final AppCompatImageView iconView, final ConstraintLayout contentLayout, final AppCompatTextView titleText) {
        super(o, view, 0);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}

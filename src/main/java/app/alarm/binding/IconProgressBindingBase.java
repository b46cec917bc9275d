/*
 * Base holding an icon view and an optional second view. One constructor takes an image plus a
 * second view; the other takes a text view and leaves secondaryView null. iconView is typed View
 * so that both fit.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconProgressBindingBase extends ViewDataBinding {

    public final View iconView;
    public Object secondaryView;

    public IconProgressBindingBase(Object component, View root, ImageView iconView, View secondaryView) {
        super(component, root, 0);
        this.iconView      = iconView;
        this.secondaryView = secondaryView;
    }

    public IconProgressBindingBase(Object component, View root, AppCompatTextView iconView) {
        super(component, root, 0);
        this.iconView = iconView;
    }
}

/*
 * Abstract base that stores an image view and a linear layout for subclass bindings and registers
 * 0 observable slots with ViewDataBinding.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingPermissionBinding extends ViewDataBinding {

    public OnboardingPermissionBinding(Object bindingComponent, View root, AppCompatImageView icon, LinearLayout container) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.container = container;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatImageView icon;
    public final LinearLayout container;
}

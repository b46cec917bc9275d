/*
 * Abstract base that keeps a FrameLayout and one further view as final fields, which subclasses
 * such as CardGuidelinesBinding fill from their mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameViewBinding extends ViewDataBinding {

    @NonNull public final FrameLayout frameLayout;
    public final View contentView;

    public FrameViewBinding(Object bindingComponent, View root, FrameLayout frameLayout, View contentView) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.contentView = contentView;
    }

}

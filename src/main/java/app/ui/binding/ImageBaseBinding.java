package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose only exposed view is a single image.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {

    public static final int NONE;
    public final AppCompatImageView image;

    static {
        NONE = 0;
    }

    /**
     * The 0 means this binding observes no fields.
     */
    public ImageBaseBinding(Object bindingComponent, View view, AppCompatImageView image) {
        super(bindingComponent, view, 0);
        this.image = image;
    }
}

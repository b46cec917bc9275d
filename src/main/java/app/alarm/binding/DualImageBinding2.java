/*
 * Base for bindings whose layout exposes two images: the subclass passes its two mapped
 * AppCompatImageViews in, and they are kept as public final fields that callers use to reach the
 * views.
 */
package app.alarm.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding2 extends ViewDataBinding {

    /**
     * Passed as the third ViewDataBinding constructor argument, which is the number of observable
     * fields the binding tracks; zero means none.
     */
    public static final int DEFAULT_FLAGS
            = 0b0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public DualImageBinding2(
            final Object foundation,
            final View root,
            final AppCompatImageView firstImage,
            final AppCompatImageView secondImage
    ) {
        super(foundation, root, DEFAULT_FLAGS);

        this.firstImage     =   firstImage;
        this.secondImage    =   secondImage;
    }
}

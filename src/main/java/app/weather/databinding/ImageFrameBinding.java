/*
 * Abstract data binding that keeps the frame container and image view of an image-frame layout,
 * with no observable fields.
 */
package app.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final AppCompatImageView icon;

    public ImageFrameBinding(Object object, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView) {
        super(object, view, 0);
        this.container = frameLayout;
        this.icon = appCompatImageView;
    }
}

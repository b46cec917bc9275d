package app.image.target;

import android.widget.ImageView;

/**
 * A target that shows the loaded resource in an {@link ImageView}: mode 0
 * shows a bitmap, any other mode a drawable.
 */
public final class ImageTarget extends ImageViewTarget {

    /**
     * Read by setResource. Mode 0 casts resources to Bitmap, and any other mode casts them to
     * Drawable.
     */
    public final int mode;

    public ImageTarget(ImageView view, int mode) {
        super(view);
        this.mode = mode;
    }
}

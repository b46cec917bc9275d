package ch.android.launcher.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The grid preview image of custom_grid_view (CustomGridViewBinding.gridPreview); the binding only holds it.
 */
public class WallpaperBackgroundImageView extends ImageView {
    public WallpaperBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

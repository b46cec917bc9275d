/*
 * Inflates the detail page layout and keeps its root and child views in final fields, so the
 * fragment reaches the image, controls, progress bar and error view without further lookups;
 * getRoot returns the FrameLayout.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.welrovan.android.wallpapers.R;
import com.welrovan.android.wallpapers.presentation.views.ErrorScreenView;

/** View binding of one wallpaper's page (WallpaperDetailFragment): the image, back and apply, progress, error card. */
public final class WallpaperDetailBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView image;
    public final ImageView backButton;
    public final Button applyButton;
    public final ProgressBar progressBar;
    /**
     * The element under wallpapers_detail_error must be an ErrorScreenView, or the implicit cast
     * of the lookup in inflate throws.
     */
    public final ErrorScreenView errorScreen;

    public WallpaperDetailBinding(FrameLayout rootView, ImageView image, ImageView backButton, Button applyButton,
                                  ProgressBar progressBar, ErrorScreenView errorScreen) {
        this.rootView = rootView;
        this.image = image;
        this.backButton = backButton;
        this.applyButton = applyButton;
        this.progressBar = progressBar;
        this.errorScreen = errorScreen;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WallpaperDetailBinding inflate(LayoutInflater layoutInflater) {
        // Inflated detached, with no parent and not attached, so the caller must place the
        // returned root itself.
        View root = layoutInflater.inflate(R.layout.fragment_wallpapers_detail, null, false);
        // The cast requires a FrameLayout at the layout's root; an id that is not found leaves its
        // field null.
        return new WallpaperDetailBinding((FrameLayout) root, root.findViewById(R.id.wallpapers_detail_image),
                root.findViewById(R.id.wallpapers_detail_back), root.findViewById(R.id.wallpapers_detail_apply),
                root.findViewById(R.id.wallpapers_detail_progress), root.findViewById(R.id.wallpapers_detail_error));
    }
}

/*
 * An image-load target that reports each outcome to the view model's imageResult as a (success,
 * bitmap) pair, with a null bitmap on failure. A failure also logs an "_image_loading_failure"
 * event.
 */
package app.response;

import kotlin.Pair;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.welrovan.android.wallpapers.data.models.WpRawCategory;

public final class WallpaperLoadCallback extends CustomTarget<Bitmap> {

    public final WallpaperViewModel viewModel;

    public WallpaperLoadCallback(WallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition transition) {
        Bitmap bitmap = resource;
        viewModel.imageResult.postValue(new Pair(Boolean.TRUE, bitmap));
    }

    /**
     * Left empty: a cleared load posts nothing, and imageResult keeps its last pair.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        WallpaperViewModel vm = viewModel;
        vm.imageResult.postValue(new Pair(Boolean.FALSE, null));

        WpRawCategory wp2 = vm.selectedCategory;
        String pictureName = wp2 != null ? wp2.getPictureName() : null;
        WpRawCategory wp3 = vm.selectedCategory;
        // Mask 37 sets bit 32 but not 8 or 16, so value3 is dropped, while the picture name and
        // thumbnail go in as value and value2; both are null when no category is selected.
        WallpaperViewModel.logEvent(vm, "_image_loading_failure", pictureName, wp3 != null ? wp3.getImageThumb() : null, null, 37);
    }
}

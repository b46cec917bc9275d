package app.response;

import I7.l_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.welrovan.android.wallpapers.data.models.WpRawCategory;

public final class WallpaperLoadCallback extends r2.c_2 {

    public final WallpaperViewModel viewModel;

    public WallpaperLoadCallback(WallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        viewModel.imageResult.postValue(new l_2(Boolean.TRUE, bitmap));
    }

    @Override
    public final void e(Drawable drawable) {
    }

    @Override
    public final void f(Drawable drawable) {
        WallpaperViewModel vm = viewModel;
        vm.imageResult.postValue(new l_2(Boolean.FALSE, null));

        WpRawCategory wp2 = vm.selectedCategory;
        String pictureName = wp2 != null ? wp2.getPictureName() : null;
        WpRawCategory wp3 = vm.selectedCategory;
        // Mask 37 has bit 32 set, so the third value is dropped; bits 1 and 4 are not read by
        // logEvent.
        WallpaperViewModel.logEvent(vm, "_image_loading_failure", pictureName, wp3 != null ? wp3.getImageThumb() : null, null, 37);
    }
}

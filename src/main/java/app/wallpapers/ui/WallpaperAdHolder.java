/*
 * View holder for an ad slot in the wallpaper list that wraps an OverlayBinding's root view. It
 * keeps two Lazy values built by WallpaperLazyInitializer with different selector arguments. The
 * adapter passes adRect's Rect to AdUtils.applyMarginsAndLoad.
 */
package app.wallpapers.ui;

import kotlin.Lazy;

import app.layouts.OverlayBinding;

import runtime.LazyFactory;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperAdHolder extends RecyclerView.ViewHolder {
    public final OverlayBinding binding;
    public final Lazy adSpacing;
    public final Lazy adRect;

    public WallpaperAdHolder(OverlayBinding overlayBinding) {
        super(overlayBinding.getRoot());
        this.binding = overlayBinding;
        this.adSpacing = LazyFactory.lazy(new WallpaperLazyInitializer(this, 1));
        this.adRect = LazyFactory.lazy(new WallpaperLazyInitializer(this, 0));
    }
}

/*
 * View holder for an ad slot that wraps an OverlayBinding's root view. It keeps two Lazy values,
 * built by AdLazyInitializer with different selector arguments. The adapter reads adRect's value
 * as a Rect and passes it to AdUtils.applyMarginsAndLoad.
 */
package app.wallpapers.ui;

import kotlin.Lazy;

import app.layouts.OverlayBinding;

import runtime.LazyFactory;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryAdHolder extends RecyclerView.ViewHolder {
    public final OverlayBinding binding;
    public final Lazy adSpacing;
    public final Lazy adRect;

    public CategoryAdHolder(OverlayBinding overlayBinding) {
        super(overlayBinding.getRoot());
        this.binding = overlayBinding;
        this.adSpacing = LazyFactory.lazy(new AdLazyInitializer(this, 1));
        this.adRect = LazyFactory.lazy(new AdLazyInitializer(this, 0));
    }
}

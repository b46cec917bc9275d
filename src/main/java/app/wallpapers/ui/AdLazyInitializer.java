package app.wallpapers.ui;

import android.graphics.Rect;
import android.view.View;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of an ad row of the category grid (CategoryAdHolder): selector 1 the space around the ad in px
 * (dimen wallpapers_row_spacing), selector 0 the row's margins, that space above and below.
 */
public final class AdLazyInitializer implements Function0<Object> {
    public final CategoryAdHolder holder;
    public final int selector;

    public AdLazyInitializer(CategoryAdHolder holder, int selector) {
        this.holder = holder;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        return value(holder.itemView, holder.adSpacing, selector);
    }

    /** The value for a selector, for the ad rows of both grids (WallpaperLazyInitializer too). */
    static Object value(View itemView, Lazy<?> adSpacing, int selector) {
        if (selector == 1) {
            return itemView.getResources().getDimensionPixelSize(com.welrovan.android.wallpapers.R.dimen.wallpapers_row_spacing);
        }
        int spacing = ((Number) adSpacing.getValue()).intValue();
        return new Rect(0, spacing, 0, spacing);
    }
}

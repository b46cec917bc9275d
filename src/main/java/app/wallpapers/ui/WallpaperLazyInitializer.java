package app.wallpapers.ui;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of an ad row of the wallpaper grid of a category (WallpaperAdHolder): selector 1 the space around the ad in px
 * (dimen wallpapers_row_spacing), selector 0 the row's margins, that space above and below.
 */
public final class WallpaperLazyInitializer implements Function0<Object> {
    public final WallpaperAdHolder holder;
    public final int selector;

    public WallpaperLazyInitializer(WallpaperAdHolder holder, int selector) {
        this.holder = holder;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        return AdLazyInitializer.value(holder.itemView, holder.adSpacing, selector);
    }
}

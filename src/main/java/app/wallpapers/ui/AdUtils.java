package app.wallpapers.ui;

import android.graphics.Rect;
import android.widget.FrameLayout;

import app.ads.AdConfig;

/**
 * The ad rows of the wallpaper grids (CategoryAdapter, WallpaperCategoryAdapter): the row's banner goes through the
 * app's ad code, app.ads.AdUtils.applyMarginsAndLoad (margins, loading background, load; the container shows once
 * the banner has loaded; a unit that isn't enabled hides the row).
 */
public final class AdUtils {
    private AdUtils() {
    }

    public static void applyMarginsAndLoad(FrameLayout adContainer, Rect adContainerMargins, AdConfig model,
                                           boolean widgetVisible, boolean highRes, boolean isDarkTheme) {
        app.ads.AdUtils.applyMarginsAndLoad(adContainer, adContainerMargins, model, widgetVisible, highRes, isDarkTheme);
    }
}

package app.wallpapers.ui;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.AdConfig;

/**
 * The ad rows of the wallpaper grids (CategoryAdapter, WallpaperCategoryAdapter): the row's banner goes through the
 * app's ad code, app.ads.AdUtils.applyMarginsAndLoad (margins, loading background, load; the container shows once
 * the banner has loaded; a unit that isn't enabled hides the row). The row's frame is the shared main_activity frame
 * (match_parent), so an ad row is made as high as its banner.
 */
public final class AdUtils {
    private AdUtils() {
    }

    public static void applyMarginsAndLoad(FrameLayout adContainer, Rect adContainerMargins, AdConfig model,
                                           boolean widgetVisible, boolean highRes, boolean isDarkTheme) {
        if (adContainer.getLayoutParams() != null) {
            adContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        app.ads.AdUtils.applyMarginsAndLoad(adContainer, adContainerMargins, model, widgetVisible, highRes, isDarkTheme);
    }
}

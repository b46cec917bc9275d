package app.wallpapers.ui;

import android.graphics.Rect;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.connectivity.ViewExtensions;

/**
 * The ad rows of the wallpaper grids, while the app's ad code (app.ads.AdUtils, over the Google ads manager) is
 * not in the build: no ad unit is enabled, so the row gets no margins and stays hidden, as app.ads.AdUtils does
 * for a disabled unit.
 */
public final class AdUtils {
    private AdUtils() {
    }

    public static void applyMarginsAndLoad(FrameLayout adContainer, Rect adContainerMargins, AdConfig model,
                                           boolean widgetVisible, boolean highRes, boolean isDarkTheme) {
        if (adContainer.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) adContainer.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        ViewExtensions.hide(adContainer);
    }
}

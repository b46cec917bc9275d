/*
 * Turns category groups into feed items for the wallpaper screen: rows of two categories, with ad
 * items between blocks. interleaveAds does the layout and calls createAdItem for each ad slot. The
 * stored ad settings and ad unit id are what the suspend lambda uses to load ads.
 */
package app.network.api;

import kotlin.collections.CollectionsKt;

import models.ItemType;
import feed.WallpaperItem;

import adsource.AdSettings;
import inserter.AdInserter;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.ads.AdConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WallpaperAdInserter implements AdInserter {
    public final String adUnitId;

    public WallpaperAdInserter(Context context, AdSettings adSettings, String adUnitId) {
        this.context = context;
        this.adConfig = adSettings;
        this.adUnitId = adUnitId;
    }

    // Lays the categories out two per row: the first "offset" categories form a leading block,
    // the rest are cut into chunks of "step", with an ad after the leading block and between chunks.
    public static final ArrayList interleaveAds(WallpaperAdInserter wallpaperAdInserter, ArrayList categories, int offset, int step, boolean withAds) {
        // Trace with 7 categories, offset 2, step 4 and ads on: the first 2 form one row, then an
        // ad; the remaining 5 split into chunks of 4 and 1, giving two rows, an ad, and one
        // single-category row.
        ArrayList result = new ArrayList();
        ArrayList chunks = new ArrayList();
        // With offset zero or below the ad leads the list, even when categories is empty.
        if (offset <= 0) {
            if (withAds) {
                result.add(wallpaperAdInserter.createAdItem());
            }
            chunks.addAll((Collection) CollectionsKt.chunked(categories, step));
        } else {
            // An offset beyond the category count puts every category in the leading block.
            if (!categories.isEmpty()) {
                for (List row : (List<List>) CollectionsKt.chunked(CollectionsKt.toList((Collection) categories.subList(0, Math.min(offset, categories.size()))), 2)) {
                    result.add(new WallpaperItem(row));
                }
            }
            // No ad follows an empty leading block, so an empty category list with a positive
            // offset yields an empty result.
            if (!result.isEmpty() && withAds) {
                result.add(wallpaperAdInserter.createAdItem());
            }
            if (offset < categories.size()) {
                chunks.addAll((Collection) CollectionsKt.chunked(categories.subList(offset, categories.size()), step));
            }
        }
        int index = 0;
        for (Object chunk : chunks) {
            int nextIndex = index + 1;
            if (index >= 0) {
                for (List row : (List<List>) CollectionsKt.chunked((List) chunk, 2)) {
                    result.add(new WallpaperItem(row));
                }
                // Ads go only between chunks, never after the last one.
                if (index != chunks.size() - 1 && withAds) {
                    result.add(wallpaperAdInserter.createAdItem());
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return result;
    }

    /**
     * The view takes the first ad size and the ad unit id from the new item's own config, not this
     * inserter's adUnitId, and is built on the application context.
     */
    public final WallpaperItem createAdItem() {
        WallpaperItem refreshAd = new WallpaperItem(ItemType.AD, CollectionsKt.emptyList());
        AdConfig adSettings = refreshAd.config;
        AdSize adSize = adSettings.adSizes[0];
        String adUnit = adSettings.adUnitId;

        adSettings.adView = new AdManagerAdView(this.context.getApplicationContext());
        adSettings.adView.setAdSizes(adSize);
        adSettings.adView.setAdUnitId(adUnit);
        return refreshAd;


    }
    public final AdSettings adConfig;
    public final Context context;

}

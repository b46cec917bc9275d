// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: nothing is fetched; a banner load fills the view with a plain placeholder (a grey block that says so)
// and tells its AdListener onAdLoaded, later on the main thread as the SDK does; it earns nothing (a paid event only
// when a test fires one, firePaidEvent).
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

/** An Ad Manager banner view that keeps the sizes it may show. */
public final class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    public void setAdSizes(AdSize... adSizes) {
        if (adSizes == null || adSizes.length == 0) {
            throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        }
        this.adSizes = adSizes.clone();
    }

    /** The placeholder is as high as the first size the view may show. */
    @Override
    protected int placeholderHeightDp() {
        return adSizes != null ? adSizes[0].getHeight() : super.placeholderHeightDp();
    }

    public void loadAd(AdManagerAdRequest request) {
        super.loadAd(request);
    }
}

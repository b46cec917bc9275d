package com.google.ads.mediation;

import app.ads.AdCache;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Listener of a banner loaded in the background (AdUtils.loadAdInBackground): a loaded view is
 * kept in AdCache under its unit for the next display; a view that failed is destroyed.
 */
public final class e_2 extends AdListener {
    public final String adUnitId;
    public final AdManagerAdView view;

    public e_2(String adUnitId, AdManagerAdView view) {
        this.adUnitId = adUnitId;
        this.view = view;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if (adUnitId != null) {
            AdCache.INSTANCE.put(view, adUnitId);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        view.destroy();
    }
}

// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: nothing is fetched; a banner load fills the view with a plain placeholder and reports it loaded;
// it earns nothing (no paid event is ever reported).
package com.google.android.gms.ads;

/** Callbacks for a banner's ad lifecycle; every method does nothing by default. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}

// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: no ads are fetched or shown; a banner load reports "no fill" to its AdListener, so the app's own
// fallback path runs.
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

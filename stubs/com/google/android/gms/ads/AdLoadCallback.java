// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: nothing is fetched; a full-screen ad load answers with a placeholder ad; it earns nothing.
package com.google.android.gms.ads;

/** Told the result of a full-screen ad load: the loaded ad, or why none loaded. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

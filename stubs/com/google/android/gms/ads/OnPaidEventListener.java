// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: no ads are fetched or shown; a banner load reports "no fill" to its AdListener, so the app's own
// fallback path runs.
package com.google.android.gms.ads;

/** Told the value of a paid ad event; never called here, since no ad is shown. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}

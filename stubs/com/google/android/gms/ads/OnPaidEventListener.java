// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: nothing is fetched; a banner load fills the view with a plain placeholder and reports it loaded;
// it earns nothing (a paid event is reported only when a test fires one).
package com.google.android.gms.ads;

/** Told the value of a paid ad event; called here only when a test fires one, since a placeholder earns nothing. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}

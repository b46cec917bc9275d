// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: no ads are fetched or shown; a banner load reports "no fill" to its AdListener, so the app's own
// fallback path runs.
package com.google.android.gms.ads;

/** Why an ad request failed. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: nothing is fetched; a banner load fills the view with a plain placeholder and reports it loaded;
// it earns nothing (no paid event is ever reported).
package com.google.android.gms.ads;

/** An ad request; it carries nothing, since no request leaves the device. */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }
}

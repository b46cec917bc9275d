// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: no ads are fetched or shown; a banner load reports "no fill" to its AdListener, so the app's own
// fallback path runs.
package com.google.android.gms.ads;

/** The value an ad earned (micro units of the currency), with the precision of that value. */
public final class AdValue {
    public static final int PRECISION_UNKNOWN = 0;

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}

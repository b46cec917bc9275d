package app.ads;

/**
 * The stopwatch tab's banner placement (source "stopwatch_tab", event source "MinusOne"), shown
 * while `fenlerix_minusone_stopwatchtab_ad_enable` is on: a standard banner.
 */
public final class StopwatchAdUnit {
    public static final String AD_UNIT_ID = "fenlerix_minusone_stopwatchtab";

    public static final AdConfig adUnit = new AdConfig("stopwatch_tab", new com.google.android.gms.ads.AdSize[] {com.google.android.gms.ads.AdSize.BANNER}, AD_UNIT_ID, false, "MinusOne", false, 0);

    private StopwatchAdUnit() {
    }
}

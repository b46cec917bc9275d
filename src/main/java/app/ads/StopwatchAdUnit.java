package app.ads;

/**
 * The stopwatch tab's banner placement (source "stopwatch_tab", event source "MinusOne"); no ad
 * is fetched: the Google Mobile Ads stand-in reports no fill, so the banner stays empty.
 */
public final class StopwatchAdUnit {
    public static final String AD_UNIT_ID = "fenlerix_minusone_stopwatchtab";

    public static final AdConfig adUnit = new AdConfig("stopwatch_tab", null, AD_UNIT_ID, false, "MinusOne", false, 0);

    private StopwatchAdUnit() {
    }
}

package adunits;

import app.ads.AdConfig;

/**
 * The timer tab's banner placement (source "timer_tab", event source "MinusOne"); no ad is
 * fetched: the Google Mobile Ads stand-in reports no fill, so the banner stays empty.
 */
public final class TimerAdUnit {
    public static final String AD_UNIT_ID = "fenlerix_minusone_timertab";

    public static final AdConfig DEFAULT = create(false);

    private TimerAdUnit() {
    }

    public static AdConfig create(boolean preloading) {
        return new AdConfig("timer_tab", null, AD_UNIT_ID, false, "MinusOne", preloading, 0);
    }
}

package adunits;

import app.ads.AdConfig;

/**
 * The timer tab's banner placement (source "timer_tab", event source "MinusOne"); the ad itself
 * comes from the ad stand-in, which shows a placeholder.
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

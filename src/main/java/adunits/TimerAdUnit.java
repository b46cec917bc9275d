package adunits;

import app.ads.AdConfig;

/**
 * The timer tab's banner placement (source "timer_tab", event source "MinusOne"), shown while
 * `fenlerix_minusone_timertab_ad_enable` is on: a standard banner.
 */
public final class TimerAdUnit {
    public static final String AD_UNIT_ID = "fenlerix_minusone_timertab";

    public static final AdConfig DEFAULT = create(false);

    private TimerAdUnit() {
    }

    public static AdConfig create(boolean preloading) {
        return new AdConfig("timer_tab", new com.google.android.gms.ads.AdSize[] {com.google.android.gms.ads.AdSize.BANNER}, AD_UNIT_ID, false, "MinusOne", preloading, 0);
    }
}

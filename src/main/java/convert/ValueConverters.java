package convert;

import app.ads.AdConfig;

/**
 * Turns a tab's ad placement into the ad config its banner binds: a fresh copy of the placement,
 * so a tab that sets it again (the stopwatch on start) hands its banner a new value and the banner
 * loads anew; the copy starts unloaded, with no retries counted.
 */
public final class ValueConverters {
    private ValueConverters() {
    }

    public static AdConfig convert(AdConfig unit) {
        return new AdConfig(unit.adSource, unit.adSizes, unit.adUnitId, unit.isAdaptiveAd, unit.eventSource,
                unit.isPreLoadingEnabled, 0);
    }
}

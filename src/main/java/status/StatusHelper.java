package status;

import adunits.TimerAdUnit;
import app.abtest.FeatureFlags;
import app.ads.AdConfig;
import sources.StatusSource;

/**
 * Builds the timer tab's current ad placement, preloading as the source's flag says.
 */
public final class StatusHelper {
    private StatusHelper() {
    }

    public static AdConfig getStatus(StatusSource source) {
        return TimerAdUnit.create(FeatureFlags.isEnabled(source.preloadFlag));
    }
}

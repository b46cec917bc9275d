/*
 * Mutable holder of location timing settings and policy, filled field by field and then copied
 * into LocationConfig.
 */
package app.location.config;

import policy.LocationPolicy;

public final class MutableLocationConfig {
    public long timeoutMillis = 0;
    public long retryIntervalMillis = 0;
    public float backoffFactor = 0.0F;
    public long maxAgeMillis = 0;
    public long gmsWaitMillis = 0;
    public long fallbackWaitMillis = 0;
    public LocationPolicy policy = null;

    // Sets the default 20 second wait period for the provider(s) selected by waitPeriod.
    public void applyWaitPeriod(final int waitPeriod) {
        switch (waitPeriod) {
            // Value 1 is rejected, so the Play Services wait cannot be set this way; values
            // outside 1 to 4 change nothing.
            case 1: throw new IllegalStateException("GooglePlayServices waiting time period should be set on GooglePlayServicesConfiguration");
            case 2:
                gmsWaitMillis = 20_000;
                break;
            case 3:
                fallbackWaitMillis = 20_000;
                break;
            case 4:
                gmsWaitMillis = 20_000;
                fallbackWaitMillis = 20_000;
                break;
        }
    }
}

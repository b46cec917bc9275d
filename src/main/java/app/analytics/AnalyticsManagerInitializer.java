/*
 * A stateless Function0 whose invoke builds a new AnalyticsManager on every call.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

/** Initializer of SearchAnalytics' lazy AnalyticsManager. */
public final class AnalyticsManagerInitializer implements Function0 {
    public static final AnalyticsManagerInitializer instance = new AnalyticsManagerInitializer();

    @Override
    public Object invoke() {
        return new AnalyticsManager();
    }
}

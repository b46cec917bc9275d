package app.analytics;

import factory.AnalyticsEventFactory;

import kotlinutil.KotlinChecks;
import kotlinutil.KotlinFactories;

import dispatchers.CoroutineDispatchers;

import coroutinescope.CoroutineScopeImpl;

/**
 * Sends analytics events off the calling thread on one shared scope that uses the IO dispatcher.
 */
public abstract class AnalyticsTracker {
    public static final CoroutineScopeImpl analyticsScope;

    static {
        analyticsScope = KotlinFactories.createScope(AnalyticsEventFactory.getDefaultContext().plus(CoroutineDispatchers.getIo()));
    }


    /**
     * Returns at once; the event is processed later inside a coroutine, so callers never block on
     * delivery.
     */
    public static void trackEvent(AnalyticsEvent analyticsEvent) {
        KotlinChecks.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        KotlinChecks.launch(analyticsScope, null, null, new TrackEventBlock(analyticsEvent, null), 3);
    }
}

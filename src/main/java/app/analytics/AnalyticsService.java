package app.analytics;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls take a Continuation as their last argument and return a result or a suspension
 * marker.
 */
public interface AnalyticsService {
    Object sendEvent(AnalyticsEvent analyticsEvent, Continuation continuation);

    Object sendRecord(String eventName, String uniqueId, long timestamp, int retryCount, Continuation continuation);

    void clear();
}

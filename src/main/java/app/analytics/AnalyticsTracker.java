/*
 * Moves event sending off the calling thread: trackEvent launches a TrackEventBlock on one shared
 * IO scope and returns at once.
 */
package app.analytics;

import di.module.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class AnalyticsTracker {
    public static final CoroutineScope analyticsScope;

    static {
        // The SupervisorJob keeps one failed launch from cancelling the scope, so later events
        // still run.
        analyticsScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }


    public static void trackEvent(AnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        Intrinsics.launch(analyticsScope, null, null, new TrackEventBlock(analyticsEvent, null), 3);
    }
}

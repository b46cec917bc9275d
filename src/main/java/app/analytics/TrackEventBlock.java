package app.analytics;

import app.coroutine.SuspendCallLambda;

import kotlin.coroutines.Continuation;

/**
 * The coroutine AnalyticsTracker.trackEvent launches: hands the event to handlerDispatch, which
 * passes it to every registered sink.
 */
public final class TrackEventBlock extends SuspendCallLambda {
    public final AnalyticsEvent event;

    public TrackEventBlock(AnalyticsEvent event, Continuation continuation) {
        super(continuation);
        this.event = event;
    }

    @Override
    protected Object call(Continuation continuation) {
        return HandlerDispatchCoroutineKt.handlerDispatch(this.event, continuation);
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        return new TrackEventBlock(this.event, continuation);
    }
}

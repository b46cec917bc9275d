/*
 * Generic coroutine body that forwards an event name, three parameters and an extras list to
 * CommonUtils.trackEvent, with null in the fifth position. All fields are captured at construction
 * and copied unchanged into each instance that create builds for a new continuation, so the same
 * event can be sent again from a fresh coroutine. invoke runs the body synchronously and returns
 * Unit.
 */
package fenlerix.timer;

import app.connectivity.CommonUtils;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TrackEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String eventName;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final List extras;

    public TrackEventJob(String eventName, Object param1, Object param2, Object param3, List extras,
            Continuation continuation) {
        super(2, continuation);
        this.eventName = eventName;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.extras = extras;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Object param3 = this.param3;
        List extras = this.extras;
        return new TrackEventJob(eventName, param1, param2, param3, extras, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TrackEventJob job = (TrackEventJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List extras = this.extras;
        // No argument is checked for null here; each one reaches trackEvent exactly as captured.
        CommonUtils.trackEvent(eventName, param1, param2, param3, null, extras, 16);
        return Unit.INSTANCE;
    }
}

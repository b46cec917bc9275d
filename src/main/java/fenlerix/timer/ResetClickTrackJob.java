/*
 * Coroutine body that sends the "MinusOne_Timer_ResetClick" tracking event with no value
 * arguments. Unlike the other jobs it captures no state: the constructor only forwards an arity to
 * SuspendLambda. create always rebuilds with arity 2, the scope-plus-continuation shape that
 * invoke casts to. invoke runs the body synchronously and returns Unit.
 */
package fenlerix.timer;

import app.connectivity.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetClickTrackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResetClickTrackJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetClickTrackJob(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetClickTrackJob job = (ResetClickTrackJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CommonUtils.trackEvent("MinusOne_Timer_ResetClick", null, null, null, null, null, 62);
        return Unit.INSTANCE;
    }
}

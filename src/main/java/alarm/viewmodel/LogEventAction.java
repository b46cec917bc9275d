/*
 * Coroutine body that sends one named tracking event through CommonUtils.trackEvent. The name is
 * captured at construction and copied by create into each new instance; invoke runs the body
 * without suspending.
 */
package alarm.viewmodel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.connectivity.CommonUtils;

public final class LogEventAction extends SuspendLambda implements ArityFunction2 {
    public final String eventName;

    public LogEventAction(String eventName, Continuation continuation) {
        super(2, continuation);
        this.eventName = eventName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogEventAction(eventName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LogEventAction logEventAction = (LogEventAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        logEventAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only the event name is supplied; every other argument is passed as null.
        CommonUtils.trackEvent(eventName, null, null, null, null, null, 62);
        return Unit.INSTANCE;
    }
}

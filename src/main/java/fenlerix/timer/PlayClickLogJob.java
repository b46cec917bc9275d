/*
 * Coroutine body that sends the "MinusOne_Timer_PlayClick" tracking event through
 * CommonUtils.trackEvent. The value from TimerViewModel2.getTrackingValue is its first argument.
 * create builds a new instance for the given continuation, and invoke runs that instance's body
 * straight away. The body never suspends, so invoke always returns Unit.
 */
package fenlerix.timer;

import app.connectivity.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlayClickLogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerViewModel2 viewModel;

    public PlayClickLogJob(TimerViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlayClickLogJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlayClickLogJob job = (PlayClickLogJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any event is sent.
        ResultKt.throwOnFailure(result);
        CommonUtils.trackEvent("MinusOne_Timer_PlayClick", TimerViewModel2.getTrackingValue(viewModel), null, null, null, null, 60);
        return Unit.INSTANCE;
    }
}

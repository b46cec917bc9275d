/*
 * Coroutine body that reports a play click by calling CommonUtils.trackEvent with
 * "MinusOne_Timer_PlayClick". The tracking value is read from the view model when the body runs,
 * not when the job is built, and the event and arguments match PlayClickLogJob's. invoke creates
 * an instance bound to the continuation, runs it synchronously and returns Unit.
 */
package fenlerix.timer;

import app.connectivity.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlayClickTrackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerViewModel2 viewModel;

    public PlayClickTrackJob(TimerViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlayClickTrackJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlayClickTrackJob job = (PlayClickTrackJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, so no event is tracked.
        ResultKt.throwOnFailure(result);
        CommonUtils.trackEvent("MinusOne_Timer_PlayClick", TimerViewModel2.getTrackingValue(viewModel), null, null, null, null, 60);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that runs the view model's pause restore once: if a saved pause flag is set,
 * state becomes PAUSE and pausedTime is reloaded from preferences. The view model launches it on
 * the IO dispatcher from its constructor.
 */
package app.fenlerix.stopwatch;

import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class RestorePauseStateCoroutine extends SuspendLambda implements ArityFunction2 {
    public final StopWatchViewModel viewModel;

    public RestorePauseStateCoroutine(StopWatchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep the same view model, so a rerun restores into the same instance.
        return new RestorePauseStateCoroutine(this.viewModel, continuation);
    }

    @Override // app.stopwatch.functions.ArityFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((RestorePauseStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With no saved flag nothing changes, which leaves the RESET state and a pausedTime of 0.
        StopWatchViewModel.restorePauseState(this.viewModel);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that marks the stopwatch as running and swaps in a newly built ad list from the
 * stopwatch ad unit. Both values go into the shared view model's observable fields, so bound views
 * see the change.
 */
package app.fenlerix.stopwatch;

import app.ads.StopwatchAdUnit;
import app.ads.ExceptionUtils;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class MarkStartedCoroutine extends SuspendLambda implements ArityFunction2 {
    public final StopWatchViewModel viewModel;

    public MarkStartedCoroutine(StopWatchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies share the same view model, so every run writes to the same fields.
        return new MarkStartedCoroutine(this.viewModel, continuation);
    }

    @Override // app.stopwatch.functions.ArityFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Each call starts a fresh copy, so it does not depend on any earlier run.
        return ((MarkStartedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StopWatchViewModel stopWatchViewModel = this.viewModel;
        stopWatchViewModel.isRunning.set(true);
        // Replaces adItems with the result of a new toAdItems call rather than keeping the list
        // built when the view model was created.
        stopWatchViewModel.adItems.set(ExceptionUtils.toAdItems(StopwatchAdUnit.adUnit));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that clears the view model's isRunning flag; it touches no other field, so
 * elapsed time, state and ads stay as they were.
 */
package app.fenlerix.stopwatch;

import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class MarkStoppedCoroutine extends SuspendLambda implements ArityFunction2 {
    public final StopWatchViewModel viewModel;

    public MarkStoppedCoroutine(StopWatchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkStoppedCoroutine(this.viewModel, continuation);
    }

    @Override // app.stopwatch.functions.ArityFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy bound to the same view model and runs it at once with
        // Unit.
        return ((MarkStoppedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Observers bound to isRunning are notified only if the value actually changes from true.
        this.viewModel.isRunning.set(false);
        return Unit.INSTANCE;
    }
}

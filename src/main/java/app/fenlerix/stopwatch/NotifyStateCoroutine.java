/*
 * Coroutine body that recomputes the view model's elapsed-time base, starts its tick job and then
 * broadcasts the current stopwatch state on the event bus. The event carries whatever state holds
 * after refreshElapsed returns.
 */
package app.fenlerix.stopwatch;

import events.EventBus;
import app.events.StopwatchStateEvent;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;
import com.welrovan.android.fenlerix.data.model.StopWatchState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyStateCoroutine extends SuspendLambda implements ArityFunction2 {
    public final StopWatchViewModel viewModel;

    public NotifyStateCoroutine(StopWatchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyStateCoroutine(this.viewModel, continuation);
    }

    @Override // app.stopwatch.functions.ArityFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StopWatchViewModel stopWatchViewModel = this.viewModel;
        // Runs first, so elapsedTime is already reset from the clock and pausedTime before the
        // event is posted.
        stopWatchViewModel.refreshElapsed();
        StopWatchState stopWatchState = (StopWatchState) stopWatchViewModel.state.get();
        // The state field can hold null; in that case nothing is posted, but the elapsed refresh
        // above has already happened.
        if (stopWatchState != null) {
            EventBus.post(new StopwatchStateEvent(stopWatchState));
        }
        return Unit.INSTANCE;
    }
}

/*
 * A suspendable call bound to one TimerViewModel2. call passes that view model and the given
 * continuation to startTimerService and returns whatever it returns. copy builds a new instance
 * that keeps the same view model but uses the new continuation.
 */
package fenlerix.timer;

import app.coroutine.SuspendCallLambda;

import kotlin.coroutines.Continuation;

/**
 * Runs when the countdown reaches zero: starts TimerService, which rings.
 */
public final class RefreshClosure extends SuspendCallLambda {
    public final TimerViewModel2 viewModel;

    public RefreshClosure(TimerViewModel2 viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    protected Object call(Continuation continuation) {
        return TimerServiceStarterKt.startTimerService(viewModel, continuation);
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        return new RefreshClosure(viewModel, continuation);
    }
}

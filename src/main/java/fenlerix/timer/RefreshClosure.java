package fenlerix.timer;

import app.coroutine.SuspendCallLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Runs when the countdown reaches zero. The ringing TimerService is started by the Clock page
 * that shows the timer (ClockMainView.refreshTimerAfterDelay), so nothing is left to do here.
 */
public final class RefreshClosure extends SuspendCallLambda {
    public final TimerViewModel2 viewModel;

    public RefreshClosure(TimerViewModel2 viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    protected Object call(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        return new RefreshClosure(viewModel, continuation);
    }
}

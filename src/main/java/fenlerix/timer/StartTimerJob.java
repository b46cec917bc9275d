/*
 * A suspendable call bound to one TimerViewModel2. call passes that view model and the given
 * continuation to loadTimerTabAd and returns whatever it returns. copy builds a new instance that
 * keeps the same view model but uses the new continuation.
 */
package fenlerix.timer;

import app.coroutine.SuspendCallLambda;

import kotlin.coroutines.Continuation;

/**
 * Loads (or hides) the timer tab's ad once the preloading flag is known.
 */
public final class StartTimerJob extends SuspendCallLambda {
    public final TimerViewModel2 viewModel;

    public StartTimerJob(TimerViewModel2 viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    protected Object call(Continuation continuation) {
        return TimerTabAdLoaderKt.loadTimerTabAd(viewModel, continuation);
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        return new StartTimerJob(viewModel, continuation);
    }
}

/*
 * Coroutine body that launches a separate StartTimerJob in the view model's viewModelScope on the
 * io dispatcher, then returns without waiting for it. The inner job is a child of viewModelScope
 * rather than of the caller, so it follows the view model's lifecycle. Cancelling the outer
 * coroutine does not cancel it.
 */
package fenlerix.timer;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StartCountdownJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerViewModel2 viewModel;

    public StartCountdownJob(TimerViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartCountdownJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StartCountdownJob job = (StartCountdownJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TimerViewModel2 viewModel = this.viewModel;
        // The Job that launch returns is dropped, so nothing here can join or cancel the started
        // timer.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.io,
                CoroutineStart.DEFAULT, new StartTimerJob(viewModel, null));
        return Unit.INSTANCE;
    }
}

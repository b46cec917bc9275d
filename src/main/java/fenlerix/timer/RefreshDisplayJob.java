/*
 * Coroutine body that asks TimerViewModel2.refreshDisplay to redraw from the view model's current
 * hour, minute and second input strings. The strings are read when the body runs, so a job
 * launched after a picker change sees the values PickerChangeListener just wrote. create copies
 * the view model into a new instance per continuation, and invoke runs it at once and returns
 * Unit.
 */
package fenlerix.timer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshDisplayJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerViewModel2 viewModel;

    public RefreshDisplayJob(TimerViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshDisplayJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefreshDisplayJob job = (RefreshDisplayJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TimerViewModel2 viewModel = this.viewModel;
        TimerViewModel2.refreshDisplay(viewModel, viewModel.inputHours, viewModel.inputMinutes, viewModel.inputSeconds);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sets the view model's flagEnabled to true, the flag that ClearActiveJob
 * clears. It also copies the status from StatusHelper.getStatus for StatusSource into the
 * observable status field. The status is fetched each time the body runs, not when the job is
 * built. create binds a copy to a continuation, and invoke runs it synchronously and returns Unit.
 */
package fenlerix.timer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sources.StatusSource;
import status.StatusHelper;

public final class SetActiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerViewModel2 viewModel;

    public SetActiveJob(TimerViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetActiveJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetActiveJob job = (SetActiveJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TimerViewModel2 viewModel = this.viewModel;
        viewModel.flagEnabled.set(true);
        viewModel.status.set(StatusHelper.getStatus(StatusSource.INSTANCE));
        return Unit.INSTANCE;
    }
}

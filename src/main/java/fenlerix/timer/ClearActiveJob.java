/*
 * Coroutine body that switches the view model's flagEnabled off, the same flag that SetActiveJob
 * switches on. create copies the captured view model into a new instance bound to the given
 * continuation, and invoke runs that instance's body at once with Unit. The body never suspends,
 * so invoke always returns Unit.
 */
package fenlerix.timer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearActiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerViewModel2 viewModel;

    public ClearActiveJob(TimerViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearActiveJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearActiveJob job = (ClearActiveJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so the flag is cleared only on a normal start.
        ResultKt.throwOnFailure(result);
        viewModel.flagEnabled.set(false);
        return Unit.INSTANCE;
    }
}

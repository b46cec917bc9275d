/*
 * Runs loadDateLabel for the picked millis inside a coroutine. invoke builds a new copy through
 * create, carrying the view model and millis, then starts it with Unit.
 */
package alarm.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of AlarmEditViewModel.scheduleTimeUpdate: runs loadDateLabel (LoadDateLabel.kt)
 * for the picked date.
 */
public final class LoadDateLabel extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmEditViewModel viewModel;
    public final long millis;
    private int label;

    public LoadDateLabel(AlarmEditViewModel viewModel, long millis, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.millis = millis;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDateLabel(this.viewModel, this.millis, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoadDateLabel) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception that a failed resume carries, such as one thrown by loadDateLabel
        // while it was suspended.
        ResultKt.throwOnFailure(result);
        // On the first entry label becomes 1 and then the call runs; a COROUTINE_SUSPENDED answer
        // is passed up, and the resume, which has label 1, falls through to Unit.
        if (this.label == 0) {
            this.label = 1;
            Object done = LoadDateLabelKt.loadDateLabel(this.viewModel, this.millis, this);
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Launches applyRingtones for a new alarm as a two-argument suspend lambda. invoke makes a new
 * copy bound to the given continuation and runs it. invokeSuspend is a one-step state machine, and
 * label records that the call has already been made.
 */
package alarm.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body the alarm editor launches for a new alarm: runs applyRingtones (ApplyRingtones.kt).
 */
public final class ApplyRingtones extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmEditViewModel viewModel;
    private int label;

    public ApplyRingtones(AlarmEditViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyRingtones(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ApplyRingtones) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here before any state is read.
        ResultKt.throwOnFailure(result);
        // Label 0 marks the first entry; a resume after a suspension arrives with label 1, skips
        // the call and completes with Unit.
        if (this.label == 0) {
            this.label = 1;
            Object done = ApplyRingtonesKt.applyRingtones(this.viewModel, this);
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}

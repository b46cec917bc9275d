/*
 * Launches loadAlarmDetails for one alarm id as a suspend lambda. create copies the id and the
 * view model onto a new instance for each start, so one launch's label never carries over into
 * another.
 */
package alarm.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body the alarm editor launches for an alarm being edited: runs loadAlarmDetails (LoadAlarmDetails.kt)
 * for the alarm id.
 */
public final class LoadAlarmDetails extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int alarmId;
    public final AlarmEditViewModel viewModel;
    private int label;

    public LoadAlarmDetails(int alarmId, AlarmEditViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.alarmId = alarmId;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAlarmDetails(this.alarmId, this.viewModel, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoadAlarmDetails) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // One-step state machine: the first entry sets label to 1 before it calls, so if
        // loadAlarmDetails suspends, the later resume returns Unit straight away and the details
        // are not loaded twice.
        if (this.label == 0) {
            this.label = 1;
            // Passing this as the continuation makes the suspended call resume this body when it
            // is done.
            Object done = LoadAlarmDetailsKt.loadAlarmDetails(this.viewModel, this.alarmId, this);
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}

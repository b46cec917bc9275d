/*
 * Applies a volume slider position to the alarm edit view model. It keeps the raw position in
 * volumeLevel and publishes the position as a percentage of maxValue in the progress observable.
 */
package alarm.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;

public final class SnoozeProgressUpdater extends SuspendLambda implements ArityFunction2 {
    public final int progress;
    public final AlarmEditViewModel alarm;

    public SnoozeProgressUpdater(int progress2, AlarmEditViewModel AlarmEditViewModel, Continuation $completion) {
        super(2, $completion);
        this.progress = progress2;
        this.alarm = AlarmEditViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new SnoozeProgressUpdater(this.progress, this.alarm, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((SnoozeProgressUpdater)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Integer math truncates: progress 7 with maxValue 15 gives 700 / 15 = 46. A maxValue of 0
        // throws ArithmeticException, and a very large progress can overflow the multiplication.
        int volume = this.progress * 100 / this.alarm.maxValue;
        // AlarmEventTracker reports this raw value, not the percentage.
        this.alarm.volumeLevel = this.progress;
        this.alarm.progress.set(volume);
        return Unit.INSTANCE;
    }
}

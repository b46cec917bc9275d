/*
 * Rebuilds the seven weekday toggle models for the alarm edit screen from the alarm's current day
 * selection and publishes them to the weekDays observable.
 */
package alarm.viewmodel;

import com.welrovan.android.fenlerix.data.model.WeekDaysModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

public final class WeekDaysBuilder extends SuspendLambda implements ArityFunction2 {
    public final AlarmEditViewModel alarm;

    public WeekDaysBuilder(AlarmEditViewModel AlarmEditViewModel, Continuation $completion) {
        super(2, $completion);
        this.alarm = AlarmEditViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new WeekDaysBuilder(this.alarm, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((WeekDaysBuilder)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        List items = new ArrayList();
        // The array is read at indexes 0 to 6, so it must hold at least seven entries or the loop
        // throws ArrayIndexOutOfBoundsException.
        boolean[] selectedDays = this.alarm.daysOfWeek.getBooleanArray();
        // Days are numbered 1 to 7
        for (int i = 1; i < 8; i++) {
            // Day i reads slot i-1, so day 1 takes index 0 and day 7 takes index 6. Each model
            // gets its own toggle callback, all bound to the same alarm view model.
            items.add(new WeekDaysModel(i, selectedDays[i - 1], new WeekDayToggleLambda(this.alarm)));
        }
        // A new list replaces the old one, so every day model is recreated on each run.
        this.alarm.weekDays.set(items);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sets the card state of a recurring alarm list item while the view model has
 * a turn-back request pending. It returns unchanged for non-recurring items, when skipCheck is
 * true, or when turnBackPending is false. A disabled recurring item with position -1 gets a
 * turn-back-on card showing its next ring after skipping the upcoming day, and a tracking event is
 * sent. Otherwise the item gets a next-ring card built from timeMillis when its position is not
 * -1, or no card. Both of these paths clear turnBackPending.
 */
package alarm.viewmodel;

import android.app.Application;

import alarm.AlarmScheduler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import di.module.Intrinsics;
import kotlin.Unit;
import app.connectivity.CommonUtils;
import app.alarm.notification.TimeUtils;

import com.welrovan.android.fenlerix.data.model.DaysOfWeek;
import com.welrovan.android.fenlerix.data.model.TurnBackOnAlarmState;

public final class TurnBackOnNotifier extends SuspendLambda implements ArityFunction2 {
    public final AlarmListItem alarm;
    public final boolean skipCheck;

    public final AlarmViewModel viewModel;

    public final long timeMillis;

    public TurnBackOnNotifier(AlarmListItem alarmListItem, boolean skipCheck, AlarmViewModel alarmViewModel, long timeMillis, Continuation continuation) {
        super(2, continuation);
        this.alarm = alarmListItem;
        this.skipCheck = skipCheck;
        this.viewModel = alarmViewModel;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AlarmViewModel alarmViewModel = viewModel;
        long millis = timeMillis;
        return new TurnBackOnNotifier(alarm, skipCheck, alarmViewModel, millis, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TurnBackOnNotifier turnBackOnNotifier = (TurnBackOnNotifier) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        turnBackOnNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AlarmListItem alarmListItem = alarm;
        // Checked before the pending flag, so a non-recurring item or skipCheck leaves
        // turnBackPending set.
        if (!alarmListItem.recurring || skipCheck) {
            return Unit.INSTANCE;
        }
        AlarmViewModel alarmViewModel = viewModel;
        if (!alarmViewModel.turnBackPending) {
            return Unit.INSTANCE;
        }
        Application application = alarmViewModel.context;
        // recurring is already true past the guard above, so this comes down to the item being
        // enabled or having a position; e.g. an enabled item at position 3 gets the next-ring
        // card.
        if (!alarmListItem.recurring || alarmListItem.enabled || alarmListItem.position != -1) {
            if (alarmListItem.position != -1) {
                String formatDate = TimeUtils.formatDate("d MMM", timeMillis);
                // A ring exactly one day away uses a fixed string; any other distance uses the
                // string formatted with the "d MMM" date.
                String string = TimeUtils.getDaysFromNow(timeMillis) == 1 ? application.getString(2132017305) : application.getString(2132017304, formatDate);
                Intrinsics.checkNotNull(string);
                alarmListItem.alarmState = new TurnBackAlarmCardModel(string, TurnBackOnAlarmState.SHOW_NEXT_ALARM_RING);
            } else {
                alarmListItem.alarmState = null;
            }
            alarmViewModel.turnBackPending = false;
            return Unit.INSTANCE;
        }
        DaysOfWeek daysOfWeek = new DaysOfWeek(alarmListItem.repeatDays);
        // Ignores timeMillis and recomputes the ring time with the upcoming repeat day skipped.
        long timeInMillis = AlarmScheduler.at(alarmViewModel.alarmController, alarmListItem.hour, alarmListItem.minute, daysOfWeek, alarmListItem.snoozeCount, daysOfWeek.getNextAlarmDaySkipUpcoming(), 32).getTimeInMillis();
        int daysFromNow = TimeUtils.getDaysFromNow(timeInMillis);
        String formatDate2 = TimeUtils.formatDate("d MMM", timeInMillis);
        // The same one-day rule as above, applied to the recomputed time, with a separate pair of
        // strings.
        String string2 = daysFromNow == 1 ? application.getString(2132018450) : application.getString(2132018449, formatDate2);
        Intrinsics.checkNotNull(string2);
        alarmListItem.alarmState = new TurnBackAlarmCardModel(string2, TurnBackOnAlarmState.SHOW_TURN_BACK_ON);
        // The item's label is passed as the fourth argument of the event.
        CommonUtils.trackEvent("MinusOne_Alarm_TurnBackOn_Shown", null, null, alarmListItem.label, null, null, 54);
        alarmViewModel.turnBackPending = false;
        return Unit.INSTANCE;
    }
}

/*
 * Applies a chosen snooze delay to the alarm edit view model as a coroutine body. It stores the
 * pair, switches the enabled flag on for a positive amount, and writes a readable label such as "5
 * Minutes" into snoozeDurationLabel, which AlarmEventTracker later reports. The pair must hold a
 * Number first and a TimeUnit second.
 */
package alarm.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import di.module.Intrinsics;
import kotlin.ResultKt;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class SnoozeDurationUpdater extends SuspendLambda implements ArityFunction2 {
    public final AlarmEditViewModel alarm;
    /**
     * The first element is the amount and the second the TimeUnit; any other types fail at the
     * casts below.
     */
    public final Pair snooze;

    public SnoozeDurationUpdater(AlarmEditViewModel AlarmEditViewModel, Pair aa, Continuation $completion) {
        super(2, $completion);
        this.alarm = AlarmEditViewModel;
        this.snooze = aa;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new SnoozeDurationUpdater(this.alarm, this.snooze, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((SnoozeDurationUpdater)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean canShowLabel;
        String next2;
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        AlarmEditViewModel alarmEditViewModel = this.alarm;
        // The raw pair is kept on the view model as given, and the flag and label below are
        // derived from it.
        alarmEditViewModel.snoozeDelay = this.snooze;
        // An amount of zero or less switches the delay off.
        canShowLabel = ((Number)this.snooze.getFirst()).intValue() > 0;
        alarmEditViewModel.snoozeDelayEnabled.set(canShowLabel);

        String nextTxt = "None";
        // The same rules as SnoozeDurationLabel apply: 1 gives "1 Minute" regardless of the unit,
        // so a pair of 1 and HOURS also reads "1 Minute".
        if (((Number)this.snooze.getFirst()).intValue() == 1) {
            nextTxt = this.snooze.getFirst() + " Minute";
        } else if (((Number)this.snooze.getFirst()).intValue() > 0) {
            Object nextFract = this.snooze.getSecond();
            next2 = ((TimeUnit)nextFract).name();
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            next2 = next2.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(next2, "toLowerCase(...)");
            if (next2.length() > 0) {
                char sf = next2.charAt(0);
                char uc = Intrinsics.uppercaseChar(sf);
                next2 = uc + next2.substring(1);
                Intrinsics.checkNotNullExpressionValue(next2, "substring(...)");
            }
            // getFirst is concatenated as the original object, so an Integer 15 prints "15", while
            // a Double would print with a decimal point.
            nextTxt = this.snooze.getFirst() + " " + next2;
        }
        // For amounts of zero or less the label stays "None".
        this.alarm.snoozeDurationLabel.set(nextTxt);

        return Unit.INSTANCE;
    }
}

/*
 * Applies a snooze length in minutes to the alarm edit view model. The display text, stored
 * minutes, auto-dismiss delay pair and snooze-enabled flag are all updated from that one value.
 */
package alarm.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;

import java.util.concurrent.TimeUnit;

public final class SnoozeTextUpdater extends SuspendLambda implements ArityFunction2 {
    public final AlarmEditViewModel alarm;
    public final int minutes;

    /**
     * The constructor takes the minutes first, and create passes the values back in the same
     * order.
     */
    public SnoozeTextUpdater(int minutes2, AlarmEditViewModel AlarmEditViewModel, Continuation $completion) {
        super(2, $completion);
        this.alarm = AlarmEditViewModel;
        this.minutes = minutes2;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new SnoozeTextUpdater(this.minutes, this.alarm, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((SnoozeTextUpdater)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // String resources: formatted snooze minutes, or the text for no snooze
        this.alarm.snoozeText.set(this.minutes > 0 ? this.alarm.app.getString(2132017826, new Integer(this.minutes)) : this.alarm.app.getString(2132018289));
        // This must come before the flag below, which reads snoozeMinutes rather than the
        // argument.
        this.alarm.snoozeMinutes = this.minutes;
        // The delay is always expressed in minutes, and 0 still yields a pair of 0 minutes.
        this.alarm.autoDismissDelay = new Pair(new Integer(this.minutes), TimeUnit.MINUTES);
        // Positive minutes switch snooze on; 0 or less switch it off, matching the no-snooze text
        // chosen above.
        this.alarm.snoozeEnabled.set(this.alarm.snoozeMinutes > 0);
        return Unit.INSTANCE;
    }
}

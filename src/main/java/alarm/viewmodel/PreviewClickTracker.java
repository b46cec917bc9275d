/*
 * Logs a click on an alarm or reminder preview as a one-shot coroutine that sends a single event
 * and returns Unit.
 */
package alarm.viewmodel;

import com.welrovan.android.fenlerix.data.model.AlarmType;

import app.connectivity.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;
import app.model2.JobSpec;

public final class PreviewClickTracker extends SuspendLambda implements ArityFunction2 {
    /**
     * In the check below, batchSize is compared with an AlarmType ordinal to tell alarms from
     * reminders.
     */
    public final JobSpec alarmItem;

    public PreviewClickTracker(JobSpec aum, Continuation $completion) {
        super(2, $completion);
        this.alarmItem = aum;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new PreviewClickTracker(this.alarmItem, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((PreviewClickTracker)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED ;
        ResultKt.throwOnFailure($result);
        // Only a value equal to Alarm's ordinal selects the alarm event, and every other value
        // logs the reminder event. Reordering the AlarmType constants would change which number
        // counts as Alarm.
        CommonUtils.trackEvent$default(this.alarmItem.batchSize == AlarmType.Alarm.ordinal()  ?
                "MinusOne_Alarm_Preview_Clicked" : "MinusOne_Reminder_Preview_Clicked", null, null, null, null, null, 62);
        return Unit.INSTANCE;
    }
}

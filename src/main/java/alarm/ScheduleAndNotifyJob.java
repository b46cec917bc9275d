package alarm;

import app.coroutine.SuspendCallLambda;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that NotifyRingtoneJob launches after a snooze: runs the scheduler's
 * scheduleAndNotifyJob (ScheduleAndNotifyJob.kt), which saves the alarm's snooze at the new time and
 * posts the snooze notification.
 */
public final class ScheduleAndNotifyJob extends SuspendCallLambda {
    public final AlarmScheduler scheduler;
    public final long triggerAtTimestamp;
    public final int alarmId;
    public final boolean enabled;

    public ScheduleAndNotifyJob(AlarmScheduler scheduler, long triggerAtTimestamp, int alarmId, boolean enabled, Continuation continuation) {
        super(continuation);
        this.scheduler = scheduler;
        this.triggerAtTimestamp = triggerAtTimestamp;
        this.alarmId = alarmId;
        this.enabled = enabled;
    }

    @Override
    protected Object call(Continuation continuation) {
        return ScheduleAndNotifyJobKt.scheduleAndNotifyJob(scheduler, triggerAtTimestamp, alarmId, enabled, continuation);
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        return new ScheduleAndNotifyJob(scheduler, triggerAtTimestamp, alarmId, enabled, continuation);
    }
}

/*
 * Shows message as a long toast in the scheduler's context. When there is a ringtone id, it
 * launches ScheduleAndNotifyJob on the scheduler's mainScope with durationMillis, that id and the
 * settings' isActive flag. Finally it resets AppSearchUtils state for the same context. invoke
 * builds a fresh instance through create and always returns Unit.
 */
package alarm;

import android.widget.Toast;

import app.model2.JobSpec;
import app.perf.AppSearchUtils;

import com.welrovan.android.fenlerix.service.AlarmRinger;

public final class NotifyRingtoneJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AlarmScheduler service;
    public final String message;
    public final int ringtoneId;
    public final long durationMillis;
    public final JobSpec settings;

    public NotifyRingtoneJob(AlarmScheduler service, String message, int ringtoneId, long durationMillis, JobSpec settings, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.service = service;
        this.message = message;
        this.ringtoneId = ringtoneId;
        this.durationMillis = durationMillis;
        this.settings = settings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NotifyRingtoneJob(service, message, ringtoneId, durationMillis, settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyRingtoneJob create = (NotifyRingtoneJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        AlarmScheduler service2 = service;
        // The duration argument 1 is Toast.LENGTH_LONG.
        Toast.makeText(service2.context, message, 1).show();
        // The launched job gets the isActive value as read at this moment, not the settings
        // object.
        boolean active = settings.isActive;
        int i = ringtoneId;
        // -1 means there is no ringtone to schedule
        if (i != -1) {
            // The job is only launched here, not awaited, before the body moves on.
            di.module.Intrinsics.launch(service2.mainScope, null, null, new ScheduleAndNotifyJob(service2, durationMillis, i, active, null), 3);
        }
        boolean z = AlarmRinger.running;
        // This reset runs whether or not a ringtone was scheduled.
        AppSearchUtils.resetState(service2.context);
        return kotlin.Unit.INSTANCE;
    }
}

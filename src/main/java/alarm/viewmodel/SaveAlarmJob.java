/*
 * Builds the JobSpec for the alarm being edited from AlarmEditViewModel's fields. It saves the
 * JobSpec through the update use case on ioScope, then logs the save. The trigger time comes from
 * AlarmScheduler.at in the same way as in getAlarmCardTime. The alarm type and the repeat days
 * decide the stored timestamp and isActive.
 */
package alarm.viewmodel;

import androidx.lifecycle.ViewModelKt;

import alarm.AlarmScheduler;
import app.model2.JobSpec;

import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.RingToneModel;

import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import support.CoreUtils;
import usecase.BaseUseCase;

import java.util.concurrent.TimeUnit;

public final class SaveAlarmJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmEditViewModel viewModel;
    public final int hour;
    public final int minute;

    public SaveAlarmJob(AlarmEditViewModel viewModel, int hourOfDay, int minuteOfHour, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.hour = hourOfDay;
        this.minute = minuteOfHour;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveAlarmJob(this.viewModel, this.hour, this.minute, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SaveAlarmJob) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A new alarm, or one whose time changed, passes -1 as the retry count. An unchanged time
        // keeps currentAlarm's count, both for AlarmScheduler.at and for the saved JobSpec.
        int existingRetryCount = -1;
        JobSpec job = this.viewModel.currentAlarm;
        if (job != null) {
            if (this.hour == job.initialDelay && this.minute == job.backoffDelay) {
                existingRetryCount = job.getRetryCount();
            }
        }
        long timeInMillis = AlarmScheduler.at(this.viewModel.alarmController, this.hour, this.minute, this.viewModel.daysOfWeek, this.viewModel.alarmId, existingRetryCount, 32).getTimeInMillis();
        // Job id 0 is used when there is no currentAlarm.
        int existingJobId = job != null ? job.jobId : 0;
        String task = (String) this.viewModel.title.get();
        Boolean bool = (Boolean) this.viewModel.activeState.get();
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        boolean enabled = bool.booleanValue();
        boolean hasRepeats = this.viewModel.daysOfWeek.isRepeatSet();
        int cost = this.viewModel.daysOfWeek.getCoded();
        RingToneModel ringtone = this.viewModel.ringtone;
        Integer id;
        // isDefault is true only for a ringtone with id -1. The uri is stored through
        // String.valueOf, so a missing ringtone or uri is saved as the text "null", which
        // loadRingtone matches the same way.
        boolean isDefault = ringtone != null && (id = ringtone.getId()) != null && id.intValue() == -1;
        RingToneModel ringtone2 = this.viewModel.ringtone;
        String ringtone3 = String.valueOf(ringtone2 != null ? ringtone2.getUri() : null);
        int snoozeCount = this.viewModel.snoozeMinutes;
        int alarmType = this.viewModel.alarmType.ordinal();
        int priority = this.viewModel.volumeLevel;
        Pair snoozeDelay2 = this.viewModel.snoozeDelay;
        int snoozeDelay3 = ((Number) snoozeDelay2.getFirst()).intValue();
        Pair snoozeDelay4 = this.viewModel.snoozeDelay;
        JobSpec newJob = new JobSpec(existingJobId, task, true, isDefault, this.hour, this.minute, timeInMillis, existingRetryCount, cost, enabled, hasRepeats, ringtone3, snoozeCount, alarmType, this.viewModel.alarmId, priority, snoozeDelay3, (TimeUnit) snoozeDelay4.getSecond());
        // Example: an Alarm repeating on one day stores timestamp 0 and isActive true. A one-off
        // Alarm, or any other type, stores the computed trigger millis with isActive false.
        if (this.viewModel.alarmType != AlarmType.Alarm) {
            newJob.timestamp = timeInMillis;
            newJob.isActive = false;
        } else {
            // Repeating alarms keep no fixed trigger time
            if (hasRepeats) {
                newJob.timestamp = 0L;
            } else {
                newJob.timestamp = timeInMillis;
            }
            newJob.isActive = hasRepeats;
        }
        // The save runs on ioScope, whose SupervisorJob keeps a failure from cancelling other work
        // there. AlarmResultHandler, built on newJob, is handed to the use case. The tracker then
        // runs on the default dispatcher with the title (empty when null) and the final isActive.
        BaseUseCase.launch(this.viewModel.alarmUpdateUseCase, this.viewModel.ioScope, newJob, new AlarmResultHandler(this.viewModel, newJob, 1), null, 24);
        boolean isActive = newJob.isActive;
        String source = task == null ? "" : task;
        CoreUtils.launch(ViewModelKt.getViewModelScope(this.viewModel), this.viewModel.dispatcher.defaultDispatcher, null,
                new AlarmEventTracker(this.hour, this.minute, false, this.viewModel, source, isActive, null), 2);
        return Unit.INSTANCE;
    }
}

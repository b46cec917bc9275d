/*
 * Coroutine body that rebuilds a JobSpec from an edited list item and writes it through the update
 * use case. It computes the next ring time with AlarmScheduler.at, optionally skipping the
 * upcoming repeat day, and sets timestamp and isActive by alarm type. It then launches the update
 * on backgroundScope and, when showToast is set, posts a TurnBackOnEvent with a time-until
 * message. The post comes right after the launch, so it does not wait for the save to finish.
 */
package alarm.viewmodel;

import alarm.AlarmScheduler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import events.EventBus;
import app.events.TurnBackOnEvent;
import app.stopwatch.functions.ArityFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model2.JobSpec;
import kotlin.ResultKt;
import kotlin.Unit;
import usecase.BaseUseCase;

import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.DaysOfWeek;

import java.util.concurrent.TimeUnit;

public final class SaveAlarmAction extends SuspendLambda implements ArityFunction2 {
    public final AlarmListItem alarm;
    /**
     * Takes effect only for alarms that repeat; saveAlarm$default always passes false.
     */
    public final boolean skipUpcoming;

    public final AlarmViewModel viewModel;

    public final boolean showToast;

    public SaveAlarmAction(AlarmListItem alarm, boolean skipUpcoming, AlarmViewModel viewModel, boolean showToast, Continuation continuation) {
        super(2, continuation);
        this.alarm = alarm;
        this.skipUpcoming = skipUpcoming;
        this.viewModel = viewModel;
        this.showToast = showToast;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        boolean skip = skipUpcoming;
        AlarmViewModel alarmViewModel = viewModel;
        boolean showToast = this.showToast;
        return new SaveAlarmAction(alarm, skip, alarmViewModel, showToast, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveAlarmAction saveAlarmAction = (SaveAlarmAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        saveAlarmAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AlarmListItem alarmListItem = alarm;
        DaysOfWeek daysOfWeek = new DaysOfWeek(alarmListItem.repeatDays);
        // -1 means no skip day; skipUpcoming set on an alarm with no repeat days still yields -1.
        int nextAlarmDaySkipUpcoming = skipUpcoming && daysOfWeek.isRepeatSet() ? daysOfWeek.getNextAlarmDaySkipUpcoming() : -1;
        AlarmViewModel alarmViewModel = viewModel;
        long timeInMillis = AlarmScheduler.at(alarmViewModel.alarmController, alarmListItem.hour, alarmListItem.minute, daysOfWeek, alarmListItem.snoozeCount, nextAlarmDaySkipUpcoming, 32).getTimeInMillis();
        boolean isRepeatSet = daysOfWeek.isRepeatSet();
        int coded = daysOfWeek.getCoded();
        AlarmType alarmType = alarmListItem.alarmType;
        int ordinal = alarmType.ordinal();
        String label = alarmListItem.label;
        boolean vibrate = alarmListItem.vibrate;
        String ringtone = alarmListItem.ringtone;
        int snoozeMinutes = alarmListItem.snoozeMinutes;
        int snoozeCount = alarmListItem.snoozeCount;
        int volume = alarmListItem.volume;
        int fadeSeconds = alarmListItem.fadeSeconds;
        TimeUnit timeUnit = alarmListItem.timeUnit;
        int id = alarmListItem.id;
        boolean showToast = this.showToast;
        // The computed time goes in as the initial timestamp, and is replaced with 0 below for
        // repeating plain alarms.
        JobSpec jobSpec = new JobSpec(id, label, showToast, false, alarmListItem.hour, alarmListItem.minute, timeInMillis, nextAlarmDaySkipUpcoming, coded, vibrate, isRepeatSet, ringtone, snoozeMinutes, ordinal, snoozeCount, volume, fadeSeconds, timeUnit, 8);
        // Repeating plain alarms store timestamp 0 and stay active; one-shot alarms and every
        // non-Alarm type store the computed time and are inactive.
        if (alarmType == AlarmType.Alarm) {
            boolean repeatSet = daysOfWeek.isRepeatSet();
            if (repeatSet) {
                jobSpec.timestamp = 0L;
            } else {
                jobSpec.timestamp = timeInMillis;
            }
            jobSpec.isActive = repeatSet;
        } else {
            jobSpec.timestamp = timeInMillis;
            jobSpec.isActive = false;
        }
        // The update runs off the main thread (Room refuses the main thread); once saved, the alarm's
        // snoozes go and the list reloads (which schedules the next alarm).
        BaseUseCase.launch(alarmViewModel.alarmUpdateUseCase, alarmViewModel.backgroundScope, jobSpec, saved -> {
            alarmViewModel.alarmController.cancelAlarm(jobSpec.jobId, new DisableSnoozeAction(alarmViewModel, 1));
            return Unit.INSTANCE;
        }, null, 24);
        if (showToast) {
            long timestamp = jobSpec.timestamp;
            // A zero timestamp, as set for repeating alarms, falls back to the computed ring time;
            // e.g. a repeating 07:00 alarm is counted down to that computed time instead of to 0.
            String message = alarmViewModel.formatTimeUntil(timestamp != 0L ? timestamp : timeInMillis);
            EventBus.post(new TurnBackOnEvent(message));
        }
        return Unit.INSTANCE;
    }
}

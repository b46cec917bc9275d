/*
 * Coroutine body that turns the edit screen's current state plus a chosen hour and minute into a
 * new JobSpec and passes it to the insert use case. If the edit view model reports isLoading as
 * TRUE, it launches SaveAlarmJob on the main dispatcher and stops. Otherwise it computes the ring
 * time with AlarmScheduler.at, copies label, vibrate, repeat days, ringtone and snooze settings,
 * and sets timestamp and isActive by alarm type. Then it launches the insert on ioScope with
 * AlarmResultHandler as the result handler, and launches AlarmEventTracker on the main dispatcher.
 */
package alarm.viewmodel;

import androidx.lifecycle.ViewModelKt;

import alarm.AlarmScheduler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model2.JobSpec;
import kotlin.ResultKt;
import di.module.Intrinsics;
import kotlin.Unit;
import usecase.BaseUseCase;

import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.RingToneModel;

import java.util.concurrent.TimeUnit;

public final class CreateAlarmAction extends SuspendLambda implements ArityFunction2 {
    public final AlarmEditViewModel viewModel;
    public final int hour;
    public final int minute;

    public CreateAlarmAction(AlarmEditViewModel alarmEditViewModel, int hour, int minute, Continuation continuation) {
        super(2, continuation);
        this.viewModel = alarmEditViewModel;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int hourOfDay = hour;
        int minuteOfHour = minute;
        return new CreateAlarmAction(viewModel, hourOfDay, minuteOfHour, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CreateAlarmAction createAlarmAction = (CreateAlarmAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        createAlarmAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AlarmEditViewModel alarmEditViewModel = viewModel;
        // Only Boolean.TRUE takes this branch; a null isLoading goes on to create a new alarm.
        if (Intrinsics.areEqual(alarmEditViewModel.isLoading.get(), Boolean.TRUE)) {
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(alarmEditViewModel);
            CoroutineDispatcher coroutineDispatcher = alarmEditViewModel.dispatcher.main;
            int hourOfDay = hour;
            int minuteOfHour = minute;
            Intrinsics.launch(coroutineScope, coroutineDispatcher, null, new SaveAlarmJob(alarmEditViewModel, hourOfDay, minuteOfHour, null), 2);
            return Unit.INSTANCE;
        }
        // The fifth argument is the edit view model's alarmId and the sixth is 0, whereas
        // SaveAlarmAction passes a snooze count and a skip day.
        long timeInMillis = AlarmScheduler.at(alarmEditViewModel.alarmController, hour, minute, alarmEditViewModel.daysOfWeek, alarmEditViewModel.alarmId, 0, 48).getTimeInMillis();
        String label = (String) alarmEditViewModel.title.get();
        Boolean vibrate = (Boolean) alarmEditViewModel.activeState.get();
        // An unset activeState is stored as false.
        if (vibrate == null) {
            vibrate = Boolean.FALSE;
        }
        boolean booleanValue = vibrate.booleanValue();
        int coded = alarmEditViewModel.daysOfWeek.getCoded();
        RingToneModel ringToneModel = alarmEditViewModel.ringtone;
        Integer ringToneId;
        // True only when a ringtone is chosen and its id is exactly -1; a missing model or a null
        // id gives false.
        boolean silentRingtone = ringToneModel != null && (ringToneId = ringToneModel.getId()) != null && ringToneId.intValue() == -1;
        RingToneModel ringToneModel2 = alarmEditViewModel.ringtone;
        // String.valueOf turns a missing ringtone or a null uri into the text "null" rather than a
        // null field.
        String ringToneUri = java.lang.String.valueOf(ringToneModel2 != null ? ringToneModel2.getUri() : null);
        int snoozeMinutes = alarmEditViewModel.snoozeMinutes;
        int ordinal = alarmEditViewModel.alarmType.ordinal();
        int fadeSeconds = alarmEditViewModel.volumeLevel;
        // snoozeDelay is a pair of amount and TimeUnit that feeds two separate JobSpec arguments.
        int delayAmount = ((java.lang.Number) alarmEditViewModel.snoozeDelay.getFirst()).intValue();
        TimeUnit timeUnit = (TimeUnit) alarmEditViewModel.snoozeDelay.getSecond();
        int hourOfDay = hour;
        int minuteOfHour = minute;
        // The timestamp argument here is 0L; it is overwritten just below for every alarm type.
        JobSpec jobSpec = new JobSpec(0, label, true, silentRingtone, hourOfDay, minuteOfHour, 0L, -1, coded, booleanValue, false, ringToneUri, snoozeMinutes, ordinal, 0, fadeSeconds, delayAmount, timeUnit, 17473);
        // A repeating plain alarm stores timestamp 0 and is active, while a one-shot stores the
        // computed time and is inactive. Any other type copies alarmId into attempts, stores the
        // computed time and is always inactive.
        if (alarmEditViewModel.alarmType == AlarmType.Alarm) {
            boolean isRepeatSet = alarmEditViewModel.daysOfWeek.isRepeatSet();
            if (isRepeatSet) {
                jobSpec.timestamp = 0L;
            } else {
                jobSpec.timestamp = timeInMillis;
            }
            jobSpec.isActive = isRepeatSet;
        } else {
            jobSpec.attempts = alarmEditViewModel.alarmId;
            jobSpec.timestamp = timeInMillis;
            jobSpec.isActive = false;
        }
        BaseUseCase.launch(alarmEditViewModel.alarmInsertUseCase, alarmEditViewModel.ioScope, jobSpec, new AlarmResultHandler(alarmEditViewModel, jobSpec, 0), null, 24);
        // isActive was fixed above, so the tracker gets the value chosen in this method.
        boolean isActive = jobSpec.isActive;
        // A null title is tracked as an empty string.
        String trackedLabel = label == null ? "" : label;
        Intrinsics.launch(ViewModelKt.getViewModelScope(alarmEditViewModel), alarmEditViewModel.dispatcher.main, null, new AlarmEventTracker(hour, minute, true, alarmEditViewModel, trackedLabel, isActive, null), 2);
        return Unit.INSTANCE;
    }
}

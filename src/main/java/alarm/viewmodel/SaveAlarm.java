/*
 * Builds a preview alarm from the editor's current fields and posts it without storing it. The
 * trigger time comes from AlarmScheduler.at, the ringtone, vibrate and snooze settings are read
 * from the view model, and the alarm type decides the timestamp and the active flag. It runs in
 * one pass and never suspends, so it keeps no label.
 */
package alarm.viewmodel;

import alarm.AlarmScheduler;
import app.model2.JobSpec;
import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.RingToneModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.TimeUnit;

/**
 * Coroutine body of the editor's Preview: the alarm as Save would store it (the fields CreateAlarmAction writes)
 * is posted to dialogEvent, which opens the full-screen alert in preview mode (SaveAlarm.kt does the same for the
 * alarm list's view model), then the preview click is logged (PreviewClickTracker). Nothing is stored.
 */
public final class SaveAlarm extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmEditViewModel viewModel;
    public final int hour;
    public final int minute;

    public SaveAlarm(AlarmEditViewModel viewModel, int hour, int minute, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveAlarm(this.viewModel, this.hour, this.minute, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SaveAlarm) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AlarmEditViewModel model = this.viewModel;
        // Epoch millis from AlarmScheduler.at for the picked hour, minute, repeat days and alarm
        // id; only the timestamp below uses it.
        long timeInMillis = AlarmScheduler.at(model.alarmController, hour, minute, model.daysOfWeek, model.alarmId, 0, 48).getTimeInMillis();
        // A null vibrate state counts as off in the constructor call below.
        Boolean vibrate = (Boolean) model.activeState.get();
        RingToneModel ringToneModel = model.ringtone;
        Integer ringToneId = ringToneModel != null ? ringToneModel.getId() : null;
        // An id of -1 marks the silent ringtone; a missing ringtone gives a null id, which is not
        // silent.
        boolean silentRingtone = ringToneId != null && ringToneId.intValue() == -1;
        // String.valueOf turns a missing uri into the text "null", not a null reference.
        String ringToneUri = String.valueOf(ringToneModel != null ? ringToneModel.getUri() : null);
        JobSpec jobSpec = new JobSpec(0, (String) model.title.get(), true, silentRingtone, hour, minute, 0L, -1,
                model.daysOfWeek.getCoded(), vibrate != null && vibrate.booleanValue(), false, ringToneUri,
                model.snoozeMinutes, model.alarmType.ordinal(), 0, model.volumeLevel,
                ((Number) model.snoozeDelay.getFirst()).intValue(), (TimeUnit) model.snoozeDelay.getSecond(), 17473);
        // A plain alarm with repeat days stays active with timestamp 0, and a one-off alarm keeps
        // the computed time but starts inactive. Any other type stores the editor's alarmId in
        // attempts, keeps the time and is inactive.
        if (model.alarmType == AlarmType.Alarm) {
            boolean isRepeatSet = model.daysOfWeek.isRepeatSet();
            jobSpec.timestamp = isRepeatSet ? 0L : timeInMillis;
            jobSpec.isActive = isRepeatSet;
        } else {
            jobSpec.attempts = model.alarmId;
            jobSpec.timestamp = timeInMillis;
            jobSpec.isActive = false;
        }
        // postValue hands the alarm to dialogEvent's observers on the main thread, so this body
        // may run on another thread.
        model.dialogEvent.postValue(jobSpec);
        // SaveAlarm.kt's last step (wasFired): the preview click is logged.
        new PreviewClickTracker(jobSpec, null).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}

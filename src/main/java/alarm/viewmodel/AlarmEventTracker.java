/*
 * Logs a batch of analytics events about an alarm or reminder that was just saved, run as a
 * one-shot coroutine body. The constructor captures the hour, minute, new-or-edit flag, edit view
 * model, a source tag and the repeat flag. create copies them into a fresh instance, and invoke
 * runs that copy at once. invokeSuspend reads the edit view model's current snooze text, snooze
 * duration label, volume, ringtone and vibrate state, which the updater coroutines in this package
 * set, so the events report whatever those fields hold when it runs. It never suspends and returns
 * Unit.
 */
package alarm.viewmodel;

import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.RingToneModel;

import app.connectivity.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import di.module.Intrinsics;
import kotlin.ResultKt;
import app.alarm.notification.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AlarmEventTracker extends SuspendLambda implements ArityFunction2 {
    public final int hour;
    public final int minute;
    public final boolean isNewAlarm;
    public final AlarmEditViewModel alarm;
    public final String source;
    public final boolean repeatEnabled;
    
    public AlarmEventTracker(int hour2, int minute2, boolean bl, AlarmEditViewModel AlarmEditViewModel, String string2, boolean bl2, Continuation $completion) {
        super(2, $completion);
        this.hour = hour2;
        this.minute = minute2;
        this.isNewAlarm = bl;
        this.alarm = AlarmEditViewModel;
        this.source = string2;
        this.repeatEnabled = bl2;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        // Each launch runs on a fresh copy bound to its own completion, with the same captured
        // values.
        return new AlarmEventTracker(this.hour, this.minute, this.isNewAlarm, this.alarm, this.source, this.repeatEnabled, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        // The scope is only handed to create; the body then runs immediately with Unit as the
        // prior result.
        return ((AlarmEventTracker)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // parse() declares a checked exception, which is rethrown unchecked
        try {
            String active;
            Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            String formattedTime = null;

            // Rethrows if the prior result carries a failure; the Unit passed by invoke goes
            // straight through.
            ResultKt.throwOnFailure($result);
            // Minutes are not zero-padded, so hour 7, minute 5 gives "7:5". The HH:mm parser still
            // reads this as 07:05, because numeric fields accept fewer digits when parsing.
            String date = this.hour + ":" + this.minute;

            // The parsed Date carries only the time of day, and its millisecond value is what
            // formatTime receives.
            Date postDate = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(date);
            if (postDate != null) {
                // If parse yields null, formattedTime stays null and null is sent as the time
                // value in the events below.
                formattedTime = TimeUtils.formatTime("hh:mm a", postDate.getTime());
            }
            // The first event depends on both new-versus-edit and alarm-versus-reminder, and
            // carries the time, snooze minutes and source.
            if (this.isNewAlarm) {
                active = this.alarm.alarmType == AlarmType.Alarm ? "MinusOne_Alarm_Added" : "MinusOne_Reminder_Added";
                CommonUtils.trackEvent$default(active, formattedTime, this.alarm.snoozeMinutes, this.source, null, null, 48);
            } else {
                active = this.alarm.alarmType == AlarmType.Alarm ? "MinusOne_Alarm_Edited" : "MinusOne_Reminder_Edited";
                CommonUtils.trackEvent$default(active, formattedTime, this.alarm.snoozeMinutes, this.source, null, null, 48);
            }
            // Repeat days are logged only when repeat is on, with daysOfWeek rendered through the
            // app context.
            if (this.repeatEnabled) {
                CommonUtils.trackEvent$default("MinusOne_Alarm_RepeatAlarms_Set", this.alarm.daysOfWeek.toString(this.alarm.app), null, null, null, null, 60);
            }
            CommonUtils.trackEvent$default(
                    this.alarm.alarmType == AlarmType.Reminder ? "MinusOne_Reminder_Time_Set" : "MinusOne_Alarm_Time_Set", 
                    formattedTime, null, null, null, null, 60);
            // volumeLevel is the raw slider position stored by SnoozeProgressUpdater, not the
            // percentage that updater puts in progress.
            CommonUtils.trackEvent$default(
                    this.alarm.alarmType == AlarmType.Reminder ? "MinusOne_Reminder_Volume" : "MinusOne_Alarm_Volume_Set", 
                    this.alarm.volumeLevel, null, null, null, null, 60);
            // snoozeText is the display string that SnoozeTextUpdater builds from the snooze
            // minutes.
            CommonUtils.trackEvent$default(
                this.alarm.alarmType == AlarmType.Alarm ? "MinusOne_Alarm_SnoozeDuration_Set" : "MinusOne_Remider_SnoozeDuration_Set", 
                this.alarm.snoozeText.get(), null, null, null, null, 60);
            // The value is snoozeDurationLabel, the text SnoozeDurationUpdater builds from the
            // delay pair, for example "5 Minutes" or "None".
            CommonUtils.trackEvent$default(
                this.alarm.alarmType == AlarmType.Alarm ? "MinusOne_Alarm_IncreaseVolume_Set" : "MinusOne_Reminder_IncreaseVolume", 
                this.alarm.snoozeDurationLabel.get(), null, null, null, null, 60);
            // The name falls back to "" when no ringtone is chosen or it has no name, so the event
            // never gets a null label.
            RingToneModel ringtone = this.alarm.ringtone;
            String ringtoneName = null;
            if (ringtone != null) {
                ringtoneName = ringtone.getName();
            }
            if (ringtoneName == null) {
                ringtoneName = "";
            }
            // ON or OFF comes from comparing the boxed ringtoneEnabled value with TRUE, so a null
            // value counts as OFF.
            if (this.alarm.alarmType == AlarmType.Alarm) {
                CommonUtils.trackEvent$default("MinusOne_Alarm_Ringtone_Set", Intrinsics.areEqual(this.alarm.ringtoneEnabled.get(), Boolean.TRUE) ? "ON" : "OFF", 
                    ringtoneName, null, null, null, 56);
            } else {
                CommonUtils.trackEvent$default("MinusOne_Reminder_Ringtone_Set", Intrinsics.areEqual(this.alarm.ringtoneEnabled.get(), Boolean.TRUE) ? "ON" : "OFF", 
                    ringtoneName, null, null, null, 56);
            }
            // The vibrate state is read from activeState, and null again reads as OFF.
            CommonUtils.trackEvent$default(
                    this.alarm.alarmType == AlarmType.Alarm ? "MinusOne_Alarm_Vibrate_Set" : "MinusOne_Reminder_Vibrate_Set", 
                    Intrinsics.areEqual(this.alarm.activeState.get(), Boolean.TRUE) ? "ON" : "OFF", null, null, null, null, 60);
            // Only reminders get the date event, and it carries no values.
            if (this.alarm.alarmType == AlarmType.Reminder) {
                CommonUtils.trackEvent$default("MinusOne_Reminder_Date_Set", null, null, null, null, null, 62);
            }

            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Any failure in the block, including one from a tracking call, ends the coroutine
            // with that same exception.
            throw sneakyThrow(error);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is, without wrapping. The
     * RuntimeException return type only lets callers write "throw sneakyThrow(e)" so the compiler
     * sees that branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

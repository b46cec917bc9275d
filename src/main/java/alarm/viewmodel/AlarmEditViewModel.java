/*
 * Holds the editing state of one alarm screen. Observable fields and LiveData events are what the
 * layout binds to. Plain fields such as daysOfWeek, ringtone, snoozeMinutes, volumeLevel,
 * snoozeDelay and alarmId are what SaveAlarmJob reads to build the JobSpec it saves. Helper jobs
 * write back into these fields from coroutines launched on mainScope, ioScope or viewModelScope
 * with the default dispatcher. getAlarmCardTime and SaveAlarmJob compute the trigger time the same
 * way through AlarmScheduler.at, and both reuse currentAlarm's retry count only when the time is
 * unchanged.
 */
package alarm.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import alarm.AlarmScheduler;
import app.alarm.AlarmRepositoryCall;
import app.alarm.DeleteAlarm;
import app.alarm.GetAlarmById;
import app.alarm.InsertAlarm;
import app.alarm.UpdateAlarm;
import app.model2.JobSpec;

import com.bumptech.glide.MiscUtilsKt;
import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.DaysOfWeek;
import com.welrovan.android.fenlerix.data.model.RingToneModel;

import dispatch.Dispatcher;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import support.CoreUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AlarmEditViewModel extends ViewModel {
    /**
     * The stored alarm being edited, or null for a new one. Its initialDelay and backoffDelay are
     * compared with the chosen hour and minute to decide whether its retry count carries over.
     */
    public JobSpec currentAlarm;
    public int priority;
    public int alarmId;
    public int snoozeCount;
    public RingToneModel ringtone;
    public final Application app;
    public final Dispatcher dispatcher;
    public final AlarmScheduler alarmController;
    public final InsertAlarm alarmInsertUseCase;
    public final UpdateAlarm alarmUpdateUseCase;
    public final DeleteAlarm alarmDeleteUseCase;
    public final GetAlarmById getAlarmByIdUseCase;
    public final AlarmRepositoryCall getAllRingToneListUseCase;
    /**
     * Starts as Alarm. SaveAlarmJob stores its ordinal, and treats every other type as a one-off
     * with isActive false.
     */
    public AlarmType alarmType;
    public final CoroutineScope mainScope;
    public final CoroutineScope ioScope;
    public final ObservableField weekDays;
    public final ObservableField alarmTime;
    public final MutableLiveData finishEvent;
    public final ObservableField ringtoneName;
    public final ObservableField title;
    public final MutableLiveData titleUpdated;
    public final ObservableField source;
    public final ObservableField autoDismissLabel;
    public final ObservableField ringtoneEnabled;
    public final ObservableField snoozeEnabled;
    public final ObservableField activeState;
    public final ObservableField autoDismissEnabled;
    /**
     * Coded repeat-day set, starting at code 0. SaveAlarmJob saves it through getCoded() and tests
     * it with isRepeatSet(). The day-selection jobs set its bits by index alongside the weekDays
     * chips.
     */
    public DaysOfWeek daysOfWeek;
    public final ObservableField isLoading;
    public final MutableLiveData saveEvent;
    /** A tap on a reminder's date row (the binding posts it; the editor then opens the date picker). */
    public final MutableLiveData refreshEvent;
    public final MutableLiveData loadEvent;
    public final MutableLiveData ringtoneEvent;
    public final MutableLiveData countdownEvent;
    public final MutableLiveData errorEvent;
    public final MutableLiveData weekDaysUpdated;
    public final MutableLiveData dialogEvent;
    /**
     * Snooze delay as an (amount, unit) pair. SaveAlarmJob passes the amount and the unit into the
     * JobSpec separately.
     */
    public Pair snoozeDelay;
    public Pair autoDismissDelay;
    public final int maxValue;
    public final ObservableInt progress;
    public final ObservableField labelText;
    public final MutableLiveData toastEvent;
    /** Set by SnoozeDurationUpdater: whether a delay is chosen, and its label ("10 Minutes"). */
    public final ObservableField snoozeDelayEnabled;
    public final ObservableField snoozeDurationLabel;
    /** The picked date of a one-off alarm as loadDateLabel formats it ("Dec 14"). */
    public final ObservableField dateLabel;
    /** Snooze length in minutes and its text (SnoozeTextUpdater); saved as the snoozeTime column. */
    public int snoozeMinutes;
    public final ObservableField snoozeText;
    /** The alarm volume as the slider's raw value (SnoozeProgressUpdater); saved as volumeLevel. */
    public int volumeLevel;
    /** The repeat day (0 = Sunday) last tapped on its chip (WeekDayToggleLambda). */
    public final MutableLiveData selectedDay;
    /** The ringtone list of the editor's picker, the default tone first (loadAlarmDetails, ApplyRingtones). */
    public final MutableLiveData ringtoneList;

    public AlarmEditViewModel(
        Application application,
        Dispatcher dispatcher,
        AlarmScheduler alarmController,
        InsertAlarm alarmInsertUseCase,
        UpdateAlarm alarmUpdateUseCase,
        DeleteAlarm alarmDeleteUseCase,
        GetAlarmById getAlarmByIdUseCase,
        AlarmRepositoryCall getAllRingToneListUseCase
    ) {
        super();
        this.app = application;
        this.dispatcher = dispatcher;
        this.alarmController = alarmController;
        this.alarmInsertUseCase = alarmInsertUseCase;
        this.alarmUpdateUseCase = alarmUpdateUseCase;
        this.alarmDeleteUseCase = alarmDeleteUseCase;
        this.getAlarmByIdUseCase = getAlarmByIdUseCase;
        this.getAllRingToneListUseCase = getAllRingToneListUseCase;

        this.alarmType = AlarmType.Alarm;

        // mainScope uses a plain Job, so one failing child cancels the scope for every other
        // child. ioScope uses a SupervisorJob, so a failed save or load leaves its siblings
        // running.
        this.mainScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null).plus(dispatcher.main));
        this.ioScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.io.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null)));

        this.weekDays = new ObservableField();
        this.alarmTime = new ObservableField();
        this.finishEvent = new MutableLiveData();
        this.ringtoneName = new ObservableField();
        this.title = new ObservableField();
        this.titleUpdated = new MutableLiveData(null);
        this.source = new ObservableField();
        this.autoDismissLabel = new ObservableField();
        this.ringtoneEnabled = new ObservableField(Boolean.TRUE);
        this.snoozeEnabled = new ObservableField(Boolean.TRUE);
        this.activeState = new ObservableField();
        this.autoDismissEnabled = new ObservableField(Boolean.TRUE);
        this.daysOfWeek = new DaysOfWeek(0);
        this.isLoading = new ObservableField(Boolean.FALSE);
        this.saveEvent = new MutableLiveData();
        this.refreshEvent = new MutableLiveData();
        this.loadEvent = new MutableLiveData();
        this.ringtoneEvent = new MutableLiveData();
        this.countdownEvent = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
        this.weekDaysUpdated = new MutableLiveData();
        this.dialogEvent = new MutableLiveData();
        // Defaults hold until a picker or loaded alarm replaces them: snooze is 30 seconds and
        // auto-dismiss is 5 minutes.
        this.snoozeDelay = new Pair(30, TimeUnit.SECONDS);
        this.autoDismissDelay = new Pair(5, TimeUnit.MINUTES);
        this.maxValue = 100;
        this.progress = new ObservableInt();
        this.labelText = new ObservableField("");
        this.toastEvent = new MutableLiveData();
        this.snoozeDelayEnabled = new ObservableField(Boolean.FALSE);
        this.snoozeDurationLabel = new ObservableField();
        this.dateLabel = new ObservableField();
        this.snoozeText = new ObservableField();
        this.selectedDay = new MutableLiveData();
        this.ringtoneList = new MutableLiveData();
    }

    /** Shows the date text of the picked day (loadDateLabel runs it on the main dispatcher). */
    public final void formatDateLabel(String dateText) {
        this.dateLabel.set(dateText);
    }

    // Bits in mask mark the optional arguments that were left out
    public static void launchHandler$default(AlarmEditViewModel viewModel, String key, Object data, String message, int mask) {
        Object eventData = (mask & 2) != 0 ? null : data;
        String eventMessage = (mask & 4) != 0 ? null : message;
        CoreUtils.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.defaultDispatcher, null,
                new AnalyticsEventLogger(key, eventData, eventMessage, null, null, null), 2);
    }

    /** Logs an analytics event: key, its value and the alarm type text (launchHandler). */
    public final void logEvent(String key, Object data, String message) {
        launchHandler$default(this, key, data, message, 0);
    }

    /** logEvent with no message. */
    public final void logEvent(String key, Object data) {
        launchHandler$default(this, key, data, null, 4);
    }

    /** logEvent with Kotlin's default mask (bit 2 drops data, bit 4 the message). */
    public static void logEvent(AlarmEditViewModel viewModel, String key, Object data, String message, int mask) {
        launchHandler$default(viewModel, key, data, message, mask);
    }

    /**
     * Picks one of two string resources by whether alarmType is Alarm. It lowercases with
     * Locale.ROOT, so the result does not follow locale-specific casing rules such as the Turkish
     * dotted i.
     */
    public final String getAlarmTypeText() {
        String str = app.getString(this.alarmType == AlarmType.Alarm ? 2132017300 : 2132018097);
        return str.toLowerCase(Locale.ROOT);
    }

    /**
     * Builds the card text for how far away the next trigger is. AlarmScheduler.at computes the
     * trigger from hour, minute, daysOfWeek and alarmId, and formatTimeDifference turns its millis
     * into text that fills the template resource. The stored retry count is passed only when hour
     * and minute equal currentAlarm's initialDelay and backoffDelay; otherwise -1 is passed, as in
     * SaveAlarmJob. A difference that trims to empty is replaced by a fallback string before
     * formatting.
     */
    public final String getAlarmCardTime(int hour, int minute) {
        JobSpec alarm2 = this.currentAlarm;
        int retryCount = alarm2 != null && hour == alarm2.initialDelay && minute == alarm2.backoffDelay ? alarm2.getRetryCount() : -1;
        String diff = kotlin.text.StringsKt.trim((CharSequence) MiscUtilsKt.formatTimeDifference(AlarmScheduler.at(this.alarmController, hour, minute, this.daysOfWeek, this.alarmId, retryCount, 32).getTimeInMillis(), false)).toString();
        Object[] args = new Object[1];
        args[0] = diff.length() == 0 ? this.app.getString(2132018271) : diff;
        return this.app.getString(2132018319, args);
    }

    /**
     * Mirrors the model's name into ringtoneName. An id of -1 turns ringtoneEnabled off, while any
     * other id, a null id or a null model turns it on. Example: a model with id -1 still shows its
     * name but leaves ringtoneEnabled false.
     */
    public final void setRingtone(RingToneModel ringToneModel) {
        this.ringtone = ringToneModel;
        this.ringtoneName.set(ringToneModel != null ? ringToneModel.getName() : null);
        RingToneModel ringTone = this.ringtone;
        if (ringTone != null) {
            Integer id = ringTone.getId();
            if (id != null && id.intValue() == -1) {
                this.ringtoneEnabled.set(Boolean.FALSE);
                return;
            }
        }
        this.ringtoneEnabled.set(Boolean.TRUE);
    }

    /** Selects the listed ringtone whose uri is the stored one (an alarm's groupName), as loadAlarmDetails matches it. */
    public final void loadRingtone(String uri) {
        // Compares String.valueOf(uri) with the given text, so an entry with a null uri matches
        // only the text "null". The loop does not stop at a hit, so if several entries match, the
        // last one is selected. A list not yet loaded (null) selects nothing.
        java.util.List list = (java.util.List) this.ringtoneList.getValue();
        if (list == null) {
            return;
        }
        for (Object item : list) {
            RingToneModel ringToneModel = (RingToneModel) item;
            if (String.valueOf(ringToneModel.getUri()).equals(uri)) {
                setRingtone(ringToneModel);
            }
        }
    }

    /**
     * Runs SnoozeDurationUpdater for the (amount, unit) pair on mainScope, so the labels it writes
     * change on the main dispatcher.
     */
    public final void startCountdown(Pair delay) {
        SnoozeDurationUpdater countdown = new SnoozeDurationUpdater(this, delay, null);
        CoreUtils.launch(this.mainScope, null, null, countdown, 3);
    }

    /**
     * Hands millis to LoadDateLabel on the default dispatcher in viewModelScope, so formatting
     * runs off the caller's thread and stops when the ViewModel is cleared.
     */
    public final void scheduleTimeUpdate(long millis) {
        CoreUtils.launch(ViewModelKt.getViewModelScope(this), this.dispatcher.defaultDispatcher, null, new LoadDateLabel(this, millis, null), 2);
    }
}

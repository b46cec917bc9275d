/*
 * Holds the state behind the alarm list screen: observable fields bound to its views, the
 * selection list, live data for alarms, permission and first-run defaults, and the injected use
 * cases that load, save and delete alarms. The constructor builds two scopes, one on the
 * dispatcher's io context under a supervisor job and one on its main context under a plain job.
 * refreshAlarms launches on the background scope, while saveAlarm$default launches on
 * viewModelScope. Coroutine classes in this package read and write its public fields directly; for
 * example AlarmTimeLabelUpdater sets alarmText and dateText, and SaveAlarmAction calls
 * formatTimeUntil and uses backgroundScope.
 */
package alarm.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.welrovan.android.fenlerix.data.model.DaysOfWeek;

import app.abtest.FeatureFlags;
import alarm.AlarmScheduler;
import kotlinx.coroutines.CompletableJob;
import dispatch.Dispatcher;
import app.model2.JobSpec;
import reminders.ReminderSource;
import di.module.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.util.Pair;
import app.connectivity.ObservedLiveData;
import app.alarm.AlarmListLoader;
import app.alarm.AlarmRepositoryCall;
import app.alarm.DeleteAlarm;
import app.alarm.GetSnoozeByAlarm;
import app.alarm.InsertAlarm;
import app.alarm.UpdateAlarm;
import app.alarm.notification.PreferenceStore;
import app.alarm.notification.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlarmViewModel extends ViewModel implements ReminderSource {
    public final UpdateAlarm alarmUpdateUseCase;
    public final DeleteAlarm alarmDeleteUseCase;
    public final AlarmListLoader getAllAlarmsUseCase;
    public final GetSnoozeByAlarm getSnoozeAlarmUseCase;
    public final AlarmRepositoryCall getAllRingToneListUseCase;
    public final InsertAlarm alarmInsertUseCase;

    public final PreferenceStore prefs;
    public final Application context;

    /**
     * -1 until an item is picked; changed from outside through access$setSelectedIndex.
     */
    public int selectedIndex = -1;
    public final CoroutineScope mainScope;
    public final CoroutineScope backgroundScope;

    public final ViewModelEntry callback;

    public final MutableLiveData alarmsLiveData;

    public boolean adsPreloadingEnabled;
    public final ObservedLiveData adsManager;
    /** Whether the list still lacks a permission it needs (SidebarCallback posts false once alarms reload). */
    public final MutableLiveData permissionLiveData = new MutableLiveData();
    /** Posted true once the first-run default alarms are recorded as added (DefaultAlarmsErrorCallback). */
    public final MutableLiveData defaultAlarmsAdded = new MutableLiveData();
    public final AlarmScheduler alarmController;
    public final Dispatcher dispatcher;
    public final ObservableField headerText = new ObservableField();
    public final ObservableField alarmText = new ObservableField();
    public final ObservableField dayText = new ObservableField();
    public final ObservableField snoozeFlag = new ObservableField();
    public final ObservableField dateText = new ObservableField();
    public final ObservableField isEnabled = new ObservableField(Boolean.FALSE);
    public final ObservableField ringToneNames = new ObservableField();
    public final ArrayList<AlarmListItem> selectedAlarms = new ArrayList<>();
    public final ObservableBoolean isEditable = new ObservableBoolean(true);
    public final ObservableBoolean isSelectionMode = new ObservableBoolean(false);
    public final int pageSize = 1;

    /**
     * Set by requestTurnBackOn; TurnBackOnNotifier reads it and clears it once it has handled a
     * recurring alarm's card.
     */
    public boolean turnBackPending;

    public AlarmViewModel(AlarmScheduler alarmController, Dispatcher dispatcher, UpdateAlarm alarmUpdateUseCase, DeleteAlarm alarmDeleteUseCase, AlarmListLoader getAllAlarmsUseCase, GetSnoozeByAlarm getSnoozeAlarmUseCase, AlarmRepositoryCall getAllRingToneListUseCase, InsertAlarm alarmInsertUseCase, PreferenceStore prefs, Application context) {
        Intrinsics.checkNotNullParameter(alarmController, "alarmController");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(alarmUpdateUseCase, "alarmUpdateUseCase");
        Intrinsics.checkNotNullParameter(alarmDeleteUseCase, "alarmDeleteUseCase");
        Intrinsics.checkNotNullParameter(getAllAlarmsUseCase, "getAllAlarmsUseCase");
        Intrinsics.checkNotNullParameter(getSnoozeAlarmUseCase, "getSnoozeAlarmUseCase");
        Intrinsics.checkNotNullParameter(getAllRingToneListUseCase, "getAllRingToneListUseCase");
        Intrinsics.checkNotNullParameter(alarmInsertUseCase, "alarmInsertUseCase");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = new ViewModelEntry(this, 0);
        this.adsManager = new ObservedLiveData();
        this.alarmsLiveData = new MutableLiveData();
        // Read once here, so a later flag change does not reach a view model that already exists.
        this.adsPreloadingEnabled = FeatureFlags.isEnabled("minusone_preloading_ads_enable");
        this.alarmController = alarmController;
        this.dispatcher = dispatcher;
        this.alarmUpdateUseCase = alarmUpdateUseCase;
        this.alarmDeleteUseCase = alarmDeleteUseCase;
        this.getAllAlarmsUseCase = getAllAlarmsUseCase;
        this.getSnoozeAlarmUseCase = getSnoozeAlarmUseCase;
        this.getAllRingToneListUseCase = getAllRingToneListUseCase;
        this.alarmInsertUseCase = alarmInsertUseCase;
        this.prefs = prefs;
        this.context = context;
        // With the supervisor job, one failing background child does not cancel its siblings in
        // backgroundScope; the main scope's plain Job cancels all its children when any child
        // fails.
        CompletableJob parentJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        CompletableJob createJob = kotlinx.coroutines.JobKt.Job(null);
        backgroundScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(parentJob.plus(dispatcher.io));
        mainScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.main.plus(createJob));
    }

    public static final ArrayList access$getSelectedAlarms(AlarmViewModel alarmViewModel) {
        return alarmViewModel.selectedAlarms;
    }

    public static final Application access$getContext(AlarmViewModel alarmViewModel) {
        return alarmViewModel.context;
    }

    public static final void access$setSelectedIndex(AlarmViewModel alarmViewModel, int index) {
        alarmViewModel.selectedIndex = index;
    }

    /**
     * Always passes false as skipUpcoming to SaveAlarmAction; showToast only decides whether a
     * time-until message is posted after the update is launched.
     */
    public static void saveAlarm$default(AlarmViewModel alarmViewModel, AlarmListItem alarmListItem, boolean showToast) {
        // getClass serves only as a null check on the view model before launching.
        alarmViewModel.getClass();
        Intrinsics.launch(ViewModelKt.getViewModelScope(alarmViewModel), alarmViewModel.dispatcher.main, null, new SaveAlarmAction(alarmListItem, false, alarmViewModel, showToast, null), 2);
    }

    /**
     * Unticks each item's observable before emptying the list, so views bound to those items reset
     * as well.
     */
    public final void clearSelection() {
        ArrayList arrayList = selectedAlarms;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((AlarmListItem) it.next()).selected.set(false);
        }
        arrayList.clear();
    }

    public final void refreshAlarms(boolean first, boolean second, boolean third) {
        LoadAlarmsCoroutine loadAlarmsCoroutine = new LoadAlarmsCoroutine(this, first, second, third);
        // AlarmsLoadedCallback runs when the load job ends, whether it completed, failed or was
        // cancelled.
        Intrinsics.launch(backgroundScope, null, null, loadAlarmsCoroutine, 3).invokeOnCompletion(new AlarmsLoadedCallback(this));
    }

    public final void requestTurnBackOn() {
        this.turnBackPending = true;
    }

    /**
     * Maps JobSpec fields onto AlarmScheduler.at: initialDelay and backoffDelay fill the slots
     * that other callers fill with hour and minute, maxRetries is wrapped as the DaysOfWeek set,
     * and attempts and the retry count fill the next two slots.
     */
    public final long computeNextAlarmTime(JobSpec alarm) {
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        return AlarmScheduler.at(this.alarmController, alarm.initialDelay, alarm.backoffDelay, new DaysOfWeek(alarm.maxRetries), alarm.attempts, alarm.getRetryCount(), 32).getTimeInMillis();
    }

    /**
     * Picks one of four strings from the (days, hours) split: no days and no hours gives the
     * first, zero days and one hour the second, other non-positive day counts the third formatted
     * with the hours, and any positive day count a formatTimeDifference text. For example, (0, 3)
     * returns the third string with 3.
     */
    public final String formatTimeUntil(long timeMillis) {
        Pair splitDaysAndHours = TimeUtils.splitDaysAndHours(timeMillis);
        java.lang.Number number = (java.lang.Number) splitDaysAndHours.first;
        int intValue = number.intValue();
        Application application = this.context;
        java.lang.Object hours = splitDaysAndHours.second;
        // Checked first, so a time already past or under an hour away never reaches the hour-count
        // strings.
        if (intValue <= 0 && ((java.lang.Number) hours).intValue() <= 0) {
            String string = application.getString(2132017308);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        if (number.intValue() == 0 && ((java.lang.Number) hours).intValue() == 1) {
            String string2 = application.getString(2132017309);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            return string2;
        }
        if (number.intValue() <= 0) {
            String string3 = application.getString(2132017310, hours);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            return string3;
        }
        // Uses the original millis rather than the split pair.
        String string4 = application.getString(2132017307, com.bumptech.glide.MiscUtilsKt.formatTimeDifference(timeMillis, true));
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        return string4;
    }
}

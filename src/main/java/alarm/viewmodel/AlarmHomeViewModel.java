/*
 * Holds the observable state of the alarm home screen and starts its background work. The
 * constructor rejects null collaborators and gives every observable an empty or zero starting
 * value, while the alarm-count LiveData starts at -1. refreshData, dismissAlarm and loadWeather
 * each launch a coroutine in the view model scope on the IO dispatcher. That work is therefore
 * cancelled along with the view model, and none of these methods returns a result to its caller.
 */
package alarm.viewmodel;

import alarm.AlarmScheduler;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import dispatch.Dispatcher;
import di.module.Intrinsics;
import app.alarm.GetEnabledAlarms;
import app.timezone.TimezoneByLocationFetcher;

public final class AlarmHomeViewModel extends ViewModel {
    public final AlarmScheduler alarmController;
    public final Dispatcher dispatcher;
    public final TimezoneByLocationFetcher getWeatherInfoByLocation;
    public final GetEnabledAlarms getActiveAlarmsUseCase;

    public final ObservableBoolean isEditing;
    public final ObservableBoolean isRefreshing;
    public final ObservableField weatherText;
    public final ObservableField locationName;
    public final ObservableInt selectedIndex;
    public final ObservableField temperatureText;
    public final ObservableField conditionText;
    /**
     * This is a MutableLiveData, but getEvents exposes it as plain LiveData, so observers can read
     * it and only this class holds the writable type.
     */
    public final MutableLiveData selectedAlarmId;

    public AlarmHomeViewModel(AlarmScheduler alarmScheduler, Dispatcher dispatcher2, TimezoneByLocationFetcher timezoneByLocationFetcher, GetEnabledAlarms getEnabledAlarms) {
        // Each check throws, naming the parameter, if a null is passed, and it does so before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(alarmScheduler, "alarmController");
        Intrinsics.checkNotNullParameter(dispatcher2, "dispatcher");
        Intrinsics.checkNotNullParameter(timezoneByLocationFetcher, "getWeatherInfoByLocation");
        Intrinsics.checkNotNullParameter(getEnabledAlarms, "getActiveAlarmsUseCase");
        this.alarmController = alarmScheduler;
        this.dispatcher = dispatcher2;
        this.getWeatherInfoByLocation = timezoneByLocationFetcher;
        this.getActiveAlarmsUseCase = getEnabledAlarms;
        this.isEditing = new ObservableBoolean(false);
        this.isRefreshing = new ObservableBoolean(false);
        // The text fields start as empty strings, so bindings show nothing rather than null before
        // any data arrives.
        this.weatherText = new ObservableField("");
        this.locationName = new ObservableField("");
        this.selectedIndex = new ObservableInt(0);
        this.temperatureText = new ObservableField("");
        this.conditionText = new ObservableField("");
        this.selectedAlarmId = new MutableLiveData(-1);
    }

    /**
     * The time shown on the post-dismiss screen: the activity sets it under this name, the binding
     * reads it as conditionText.
     */
    public final ObservableField getCurrentTime() {
        return conditionText;
    }

    public final void refreshData() {
        // HomeLoadAction receives this view model, which gives the coroutine access to the
        // observables above while it runs on the IO dispatcher.
        Intrinsics.launch(ViewModelKt.getViewModelScope(this), dispatcher.io, null, new HomeLoadAction(this, null), 2);
    }

    /** The number of alarms still on, posted by CountAlarmsCoroutine (-1 until counted). */
    public final LiveData getEvents() {
        return selectedAlarmId;
    }

    /**
     * Dismisses the alarm through the scheduler and logs the dismissal (DismissAlarmAction), on the IO
     * dispatcher in the view model scope.
     */
    public final void dismissAlarm(int alarmId, boolean isRepeatable) {
        Intrinsics.launch(ViewModelKt.getViewModelScope(this), dispatcher.io, null, new DismissAlarmAction(this, alarmId, isRepeatable, null), 2);
    }

    /**
     * Only the location reaches LogEventAction, not this view model, so that coroutine holds no
     * reference to these observables.
     */
    public final void loadWeather(String location) {
        Intrinsics.launch(ViewModelKt.getViewModelScope(this), dispatcher.io, null, new LogEventAction(location, null), 2);
    }
}

/*
 * View model for the clock settings screen that holds observable UI state and pushes preference
 * and analytics work onto coroutines in its own viewModelScope. The constructor stores its three
 * injected dependencies, creates the LiveData and observable holders, then launches
 * SaveInstallDateJob on dispatcher.background. logEvent$default wraps a TrackEventJob launch, and
 * onNotificationPermissionResult maps a permission answer to an event name through it.
 * refreshWeather starts fiveStarRatingCheck, and reloadClockSettings starts timeFormatLoader on
 * the background dispatcher.
 */
package app.clock.onboarding;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.alarm.notification.PreferenceStore;
import app.connectivity.ObservedLiveData;
import com.welrovan.android.fenlerix.data.model.ClockSettingUIModel;

import dispatch.Dispatcher;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ClockSettingsViewModel extends ViewModel {
    public final Application application;
    public final Dispatcher dispatcher;
    public final ObservedLiveData alarmEvent;
    public final ObservableBoolean isLoadingField;
    public ClockSettingUIModel pendingSetting;
    public final PreferenceStore preferences;
    public final ObservedLiveData permissionEvent;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData uiState;
    public final MutableLiveData weatherData;
    public final ObservableField titleField;
    public final MutableLiveData errorMessage;
    public final MutableLiveData navigation;
    public ClockSettingUIModel currentSetting;
    /** The clock view's toast: shown while true, with toastText (ToastEvent). */
    public final ObservableBoolean toastVisible = new ObservableBoolean(false);
    public final ObservableField toastText = new ObservableField();

    public ClockSettingsViewModel(Application application, Dispatcher dispatcher, PreferenceStore preferenceStore) {
        // All three checks run before any field is assigned or any coroutine is launched.
        di.module.Intrinsics.checkNotNullParameter(application, "context");
        di.module.Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        di.module.Intrinsics.checkNotNullParameter(preferenceStore, "pref");
        this.application = application;
        this.dispatcher = dispatcher;
        this.preferences = preferenceStore;
        this.titleField = new ObservableField();
        ObservableBoolean observableBoolean = new ObservableBoolean(false);
        this.isLoadingField = observableBoolean;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.resultLiveData = mutableLiveData;
        this.permissionEvent = new ObservedLiveData();
        this.alarmEvent = new ObservedLiveData();
        this.uiState = new MutableLiveData();
        this.weatherData = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.navigation = new MutableLiveData();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // Launched last, after preferences is assigned, because SaveInstallDateJob reads
        // viewModel.preferences. Every new instance starts it, but it writes only when no install
        // date is stored yet.
        di.module.Intrinsics.launch(viewModelScope, dispatcher.background, null, new SaveInstallDateJob(this, null), 2);
    }

    public static void logEvent$default(ClockSettingsViewModel viewModel, String eventName, Object category, List parameters, int mask) {
        // Mask bits 2 and 16 replace the category and the parameters with null.
        Object eventCategory = (mask & 2) != 0 ? null : category;
        List eventParameters = (mask & 16) != 0 ? null : parameters;
        // Dereferences viewModel, so a null view model fails here before anything is launched.
        viewModel.getClass();
        // Label and value are always passed as null, and the event runs on dispatcher.background
        // within this view model's scope.
        di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.background, null, new TrackEventJob(eventName, eventCategory, null, null, eventParameters, null), 2);
    }

    public final void onNotificationPermissionResult(String from, boolean granted) {
        di.module.Intrinsics.checkNotNullParameter(from, "from");
        // Example: from "Timer" with granted false gives
        // "MinusOne_Timer_NotificationPermissionRequest_Denied". Any from other than "Alarm" or
        // "Timer" logs an empty event name. The mask 30 is 2+4+8+16, so bits 2 and 16 are set and
        // category and parameters reach the job as null.
        logEvent$default(this, di.module.Intrinsics.areEqual(from, "Alarm") ? granted ? "MinusOne_Alarm_NotificationPermissionRequest_Granted" : "MinusOne_Alarm_NotificationPermissionRequest_Denied" : di.module.Intrinsics.areEqual(from, "Timer") ? granted ? "MinusOne_Timer_NotificationPermissionRequest_Granted" : "MinusOne_Timer_NotificationPermissionRequest_Denied" : "", null, null, 30);
    }

    public final void refreshWeather() {
        // Unlike reloadClockSettings, this passes null instead of a dispatcher and 3 rather than 2
        // as the last argument. The lambda ignores its scope and hands this view model and the
        // continuation to fiveStarRatingCheck.
        di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(this), null, null, (kotlin.jvm.functions.Function2) (scope, c) -> FiveStarRatingCheckKt.fiveStarRatingCheck(this, (kotlin.coroutines.Continuation) c), 3);
    }

    /** Loads the saved time format again (uiState) once the side menu changed the clock settings (MainScreenCallbacks). */
    public final void reloadClockSettings() {
        // The scope argument is ignored. timeFormatLoader receives this view model and the
        // continuation and runs on dispatcher.background.
        di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(this), dispatcher.background, null, (kotlin.jvm.functions.Function2) (scope, c) -> TimeFormatLoaderKt.timeFormatLoader(this, (kotlin.coroutines.Continuation) c), 2);
    }
}

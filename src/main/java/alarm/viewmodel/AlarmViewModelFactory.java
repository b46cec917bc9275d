/*
 * Dagger factory that builds a new AlarmViewModel on every get call, taking each of its ten
 * dependencies from its own Provider. The providers are stored untyped and cast at the call site,
 * so each must supply the type of the constructor slot it feeds: scheduler, dispatcher, update,
 * delete, load-all, snooze, ringtone list, insert, prefs and application. Nothing is cached here,
 * so whether two view models share a dependency depends on how each provider is scoped.
 */
package alarm.viewmodel;

import android.app.Application;

import alarm.AlarmScheduler;
import dispatch.Dispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.alarm.AlarmListLoader;
import app.alarm.AlarmRepositoryCall;
import app.alarm.DeleteAlarm;
import app.alarm.GetSnoozeByAlarm;
import app.alarm.InsertAlarm;
import app.alarm.UpdateAlarm;
import app.alarm.notification.PreferenceStore;

public final class AlarmViewModelFactory implements Factory {
    public final Provider alarmControllerProvider;
    public final Provider dispatcherProvider;
    public final Provider updateUseCaseProvider;
    public final Provider deleteUseCaseProvider;
    public final Provider getAllAlarmsProvider;
    public final Provider snoozeProvider;
    public final Provider ringToneListProvider;
    public final Provider insertUseCaseProvider;
    public final Provider prefsProvider;
    public final Provider contextProvider;

    public AlarmViewModelFactory(Provider alarmControllerProvider, Provider dispatcherProvider, Provider updateUseCaseProvider, Provider deleteUseCaseProvider, Provider getAllAlarmsProvider, Provider snoozeProvider, Provider ringToneListProvider, Provider insertUseCaseProvider, Provider prefsProvider, Provider contextProvider) {
        this.alarmControllerProvider = alarmControllerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
        this.deleteUseCaseProvider = deleteUseCaseProvider;
        this.getAllAlarmsProvider = getAllAlarmsProvider;
        this.snoozeProvider = snoozeProvider;
        this.ringToneListProvider = ringToneListProvider;
        this.insertUseCaseProvider = insertUseCaseProvider;
        this.prefsProvider = prefsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final java.lang.Object get() {
        // A provider that yields an object of the wrong type fails here with ClassCastException,
        // before the view model is built.
        return new AlarmViewModel((AlarmScheduler) this.alarmControllerProvider.get(), (Dispatcher) this.dispatcherProvider.get(), (UpdateAlarm) this.updateUseCaseProvider.get(), (DeleteAlarm) this.deleteUseCaseProvider.get(), (AlarmListLoader) this.getAllAlarmsProvider.get(), (GetSnoozeByAlarm) this.snoozeProvider.get(), (AlarmRepositoryCall) this.ringToneListProvider.get(), (InsertAlarm) this.insertUseCaseProvider.get(), (PreferenceStore) this.prefsProvider.get(), (Application) this.contextProvider.get());
    }
}

/*
 * Wires the clock and alarm graph from one context and one application. The constructor assigns
 * the providers in dependency order: each SwitchingProvider and the scheduler factory take the
 * providers they build from as constructor arguments, so every line may use only fields assigned
 * above it. Scoped providers keep their first result for the life of this component, and unscoped
 * ones call through on every get(). AppComponent reads the public fields directly, and the two
 * accessors return the memoized scheduler and settings store.
 */
package components;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import android.app.Application;
import android.content.Context;

import app.alarm.AlarmRepositoryCall;
import app.alarm.DeleteAlarm;
import app.alarm.DeleteSnooze;
import app.alarm.GetAlarmById;
import app.alarm.GetAlarmsCall;
import app.alarm.GetEnabledAlarms;
import app.alarm.GetSnoozeByAlarm;
import app.alarm.InsertAlarm;
import app.alarm.InsertSnooze;
import app.alarm.IsAlarmExists;
import app.alarm.UpdateAlarm;
import app.alarm.UpdateSnooze;
import app.alarm.db.AlarmDao;
import app.alarm.db.ReminderDao;
import app.alarm.db.SettingDao;
import app.alarm.notification.PreferenceStore;
import app.di3.ApplicationHolder;
import app.di3.ContextHolder;
import app.di3.SwitchingProvider;

import com.welrovan.android.fenlerix.data.db.FenleRixDataBase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dispatch.Dispatcher;

import javax.inject.Provider;

import alarm.AlarmScheduler;
import app.di3.AlarmViewModelFactory;

/**
 * Root of the clock/alarm graph, built by builders.ComponentHelper from its two modules. Over the
 * context and the application it binds what the app/di3 providers (SwitchingProvider) build: the Room database
 * "fenlerix_database" and its three DAOs, the alarm repository (SnoozeRepositoryImpl), the alarm
 * and snooze use cases, and the clock settings store. Like Dagger, the
 * database, repository, settings store and dispatcher are made once (DoubleCheck); DAOs
 * and use cases are made on each get().
 */
public final class DataComponent implements ComponentProvider {
    /**
     * Public and final, so AppComponent reads each binding directly; all of them are set once, in
     * the constructor.
     */
    public final Provider<Context> contextProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<FenleRixDataBase> fenleRixDataBaseProvider;
    public final Provider<AlarmDao> alarmDaoProvider;
    public final Provider<ReminderDao> reminderDaoProvider;
    public final Provider<SettingDao> settingDaoProvider;
    public final Provider<AlarmRepository> alarmRepositoryProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<UpdateAlarm> updateAlarmProvider;
    public final Provider<DeleteSnooze> deleteSnoozeProvider;
    public final Provider<GetEnabledAlarms> getEnabledAlarmsProvider;
    public final Provider<GetAlarmById> getAlarmByIdProvider;
    public final Provider<GetAlarmsCall> getAlarmsCallProvider;
    public final Provider<GetSnoozeByAlarm> getSnoozeByAlarmProvider;
    public final Provider<InsertSnooze> insertSnoozeProvider;
    public final Provider<IsAlarmExists> isAlarmExistsProvider;
    public final Provider<UpdateSnooze> updateSnoozeProvider;
    public final Provider<DeleteAlarm> deleteAlarmProvider;
    public final Provider<InsertAlarm> insertAlarmProvider;
    public final Provider<AlarmRepositoryCall> alarmRepositoryCallProvider;
    public final Provider<AlarmScheduler> alarmSchedulerProvider;

    public DataComponent(ContextHolder contextHolder, ApplicationHolder applicationHolder) {
        // InstanceFactory hands back this same context on every get(), and every other binding
        // here builds from it or from the application.
        this.contextProvider = InstanceFactory.create(contextHolder.context);
        this.applicationProvider = InstanceFactory.create(applicationHolder.application);
        // The database is built on the first get() of this provider or of any DAO provider, then
        // reused.
        this.fenleRixDataBaseProvider = scoped(new SwitchingProvider(contextProvider, 10));
        // The DAO providers are unscoped: each get() goes back to its SwitchingProvider, which is
        // handed the one memoized database provider. Only the second argument differs among these
        // three.
        this.alarmDaoProvider = new SwitchingProvider(fenleRixDataBaseProvider, 0);
        this.reminderDaoProvider = new SwitchingProvider(fenleRixDataBaseProvider, 11);
        this.settingDaoProvider = new SwitchingProvider(fenleRixDataBaseProvider, 12);
        // RepositoryProvider id 0.
        this.alarmRepositoryProvider = scoped(() ->
                new SnoozeRepositoryImpl(contextProvider.get(), alarmDaoProvider.get(), reminderDaoProvider.get()));
        // This store is scoped like the database, but its SwitchingProvider is given only the
        // context provider.
        this.preferenceStoreProvider = scoped(new SwitchingProvider(contextProvider, 9));
        // Dispatcher::new serves as the Provider, so the dispatcher is constructed on the first
        // get() and shared afterwards.
        this.dispatcherProvider = scoped(Dispatcher::new);
        // Each use-case provider wraps the scoped repository provider. A get() may build a new
        // use-case object, but all of them share one repository.
        this.updateAlarmProvider = new SwitchingProvider(alarmRepositoryProvider, 1);
        this.deleteSnoozeProvider = new SwitchingProvider(alarmRepositoryProvider, 2);
        this.getEnabledAlarmsProvider = new SwitchingProvider(alarmRepositoryProvider, 3);
        this.getAlarmByIdProvider = new SwitchingProvider(alarmRepositoryProvider, 4);
        this.getAlarmsCallProvider = new SwitchingProvider(alarmRepositoryProvider, 5);
        this.getSnoozeByAlarmProvider = new SwitchingProvider(alarmRepositoryProvider, 6);
        this.insertSnoozeProvider = new SwitchingProvider(alarmRepositoryProvider, 7);
        this.isAlarmExistsProvider = new SwitchingProvider(alarmRepositoryProvider, 8);
        this.updateSnoozeProvider = new SwitchingProvider(alarmRepositoryProvider, 14);
        this.deleteAlarmProvider = new SwitchingProvider(alarmRepositoryProvider, 15);
        this.insertAlarmProvider = new SwitchingProvider(alarmRepositoryProvider, 16);
        // The ringtone list of a RingtoneManager type.
        this.alarmRepositoryCallProvider = new SwitchingProvider(alarmRepositoryProvider, 21);
        // The one alarm scheduler, over the use cases above.
        this.alarmSchedulerProvider = scoped((Provider) new AlarmViewModelFactory(contextProvider, dispatcherProvider,
                updateAlarmProvider, getAlarmByIdProvider, getEnabledAlarmsProvider, deleteSnoozeProvider,
                getSnoozeByAlarmProvider, updateSnoozeProvider, insertSnoozeProvider, isAlarmExistsProvider,
                getAlarmsCallProvider));
    }

    /**
     * DoubleCheck memoizes with double-checked locking, so concurrent first calls still produce
     * one instance. A provider already wrapped in DoubleCheck is returned as it is.
     */
    private static <T> Provider<T> scoped(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /** Schedules, snoozes and restores the alarms. */
    public AlarmScheduler alarmScheduler() {
        // The first call builds the scheduler from the eleven providers passed in the constructor;
        // later calls return that same instance.
        return alarmSchedulerProvider.get();
    }

    /** The clock's settings store (default SharedPreferences). */
    public PreferenceStore preferenceStore() {
        // Returns the one memoized store, the same object that AppComponent's view models get
        // through preferenceStoreProvider.
        return preferenceStoreProvider.get();
    }
}

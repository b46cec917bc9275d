package components;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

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

import com.welrovan.android.fenlerix.data.db.FenleRixDataBase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import dispatch.Dispatcher;

import javax.inject.Provider;

import alarm.AlarmScheduler;
import app.di3.AlarmViewModelFactory;

/**
 * Root of the clock/alarm graph, built by builders.ComponentHelper from its two modules. Over the
 * context and the application it binds what the app/di3 providers build: the Room database
 * "fenlerix_database" and its three DAOs, the alarm repository (SnoozeRepositoryImpl), the alarm
 * and snooze use cases, and the clock settings store. Like Dagger, the
 * database, repository, settings store and dispatcher are made once (DoubleCheck); DAOs
 * and use cases are made on each get().
 */
public final class DataComponent implements ComponentProvider {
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
        this.contextProvider = InstanceFactory.create(contextHolder.context);
        this.applicationProvider = InstanceFactory.create(applicationHolder.application);
        // SwitchingProvider id 10, without its migrations 1 and 2 (app.migration.Migrations is
        // missing): a schema change drops and recreates the tables.
        this.fenleRixDataBaseProvider = scoped(() -> Room.databaseBuilder(
                contextProvider.get().getApplicationContext(), FenleRixDataBase.class, "fenlerix_database")
                .fallbackToDestructiveMigration().build());
        // Ids 0, 11 and 12.
        this.alarmDaoProvider = () -> Preconditions.checkNotNullFromProvides(fenleRixDataBaseProvider.get().alarmDao());
        this.reminderDaoProvider = () -> Preconditions.checkNotNullFromProvides(fenleRixDataBaseProvider.get().reminderDao());
        this.settingDaoProvider = () -> Preconditions.checkNotNullFromProvides(fenleRixDataBaseProvider.get().settingDao());
        // RepositoryProvider id 0.
        this.alarmRepositoryProvider = scoped(() ->
                new SnoozeRepositoryImpl(contextProvider.get(), alarmDaoProvider.get(), reminderDaoProvider.get()));
        // Id 9: one store a process, over the application context.
        this.preferenceStoreProvider = scoped(() ->
                PreferenceStore.instanceHolder.getInstance(contextProvider.get().getApplicationContext()));
        this.dispatcherProvider = scoped(Dispatcher::new);
        // Use case ids 1 to 8, 14 to 16.
        this.updateAlarmProvider = () -> new UpdateAlarm(alarmRepositoryProvider.get());
        this.deleteSnoozeProvider = () -> new DeleteSnooze(alarmRepositoryProvider.get());
        this.getEnabledAlarmsProvider = () -> new GetEnabledAlarms(alarmRepositoryProvider.get());
        this.getAlarmByIdProvider = () -> new GetAlarmById(alarmRepositoryProvider.get());
        this.getAlarmsCallProvider = () -> new GetAlarmsCall(alarmRepositoryProvider.get());
        this.getSnoozeByAlarmProvider = () -> new GetSnoozeByAlarm(alarmRepositoryProvider.get());
        this.insertSnoozeProvider = () -> new InsertSnooze(alarmRepositoryProvider.get());
        this.isAlarmExistsProvider = () -> new IsAlarmExists(alarmRepositoryProvider.get());
        this.updateSnoozeProvider = () -> new UpdateSnooze(alarmRepositoryProvider.get());
        this.deleteAlarmProvider = () -> new DeleteAlarm(alarmRepositoryProvider.get());
        this.insertAlarmProvider = () -> new InsertAlarm(alarmRepositoryProvider.get());
        // Id 21: the ringtone list of a RingtoneManager type.
        this.alarmRepositoryCallProvider = () -> new AlarmRepositoryCall(alarmRepositoryProvider.get());
        // The one alarm scheduler, over the use cases above.
        this.alarmSchedulerProvider = scoped((Provider) new AlarmViewModelFactory(contextProvider, dispatcherProvider,
                updateAlarmProvider, getAlarmByIdProvider, getEnabledAlarmsProvider, deleteSnoozeProvider,
                getSnoozeByAlarmProvider, updateSnoozeProvider, insertSnoozeProvider, isAlarmExistsProvider,
                getAlarmsCallProvider));
    }

    private static <T> Provider<T> scoped(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /** Schedules, snoozes and restores the alarms. */
    public AlarmScheduler alarmScheduler() {
        return alarmSchedulerProvider.get();
    }

    /** The clock's settings store (default SharedPreferences). */
    public PreferenceStore preferenceStore() {
        return preferenceStoreProvider.get();
    }
}

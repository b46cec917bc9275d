/*
 * Id-switched provider over a single upstream dependency: each get() reads dependencyProvider once
 * and turns the value into the object the id selects. Ids 0, 11 and 12 take a DAO from the Room
 * database, and 10 builds that database from a Context. Id 9 fetches the PreferenceStore through
 * its shared holder, and 13 builds a RingtonePlaceholder after checking a Context. Ids 23 and up
 * wrap a RingtoneSource in timezone loaders, and the rest wrap an AlarmRepository in alarm or
 * snooze use cases. The dependency's expected type changes with the id, so a wrong binding
 * surfaces as a ClassCastException inside get().
 */
package app.di3;

import alarm.AlarmRepository;
import alarm.RingtonePlaceholder;
import alarm.RingtoneSource;

import app.alarm.AlarmListLoader;
import app.alarm.AlarmRepositoryCall;
import app.alarm.DeleteAlarm;
import app.alarm.DeleteSnooze;
import app.alarm.GetAllAlarmsLive;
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

import app.migration.Migrations;

import app.singleton.SingletonHolder;

import app.timezone.AllTimezonesQuery;
import app.timezone.CityWiseTimezoneLoader;
import app.timezone.PopularLocationsLoader;
import app.timezone.TimezoneByIdQuery;
import app.timezone.TimezoneByLocationFetcher;
import app.timezone.TimezoneInserter;

import com.welrovan.android.fenlerix.data.db.FenleRixDataBase;

import di.module.Intrinsics;
import javax.inject.Provider;

import android.content.Context;

import androidx.room.Room;

import dagger.internal.Preconditions;

public final class SwitchingProvider implements Provider {
    /**
     * Ids run without gaps from 0 to 27. Any other value, negatives included, falls to the default
     * branch and builds a TimezoneInserter.
     */
    public final int id;
    /**
     * Must supply a FenleRixDataBase for ids 0, 11 and 12, a Context for 9, 10 and 13, a
     * RingtoneSource for 23 and above, and an AlarmRepository for every other id.
     */
    public final Provider dependencyProvider;

    public SwitchingProvider(Provider dependencyProvider, int id) {
        this.id = id;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Serves ids 3 and 17. Only the id 3 branch null-checks the repository, so under id 17 a null
     * repository is passed straight into GetEnabledAlarms.
     */
    public final GetEnabledAlarms createGetActiveAlarmsUseCase() {
        switch (this.id) {
            case 3:
                AlarmRepository alarmRepository = (AlarmRepository) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmRepository, "alarmRepository");
                return new GetEnabledAlarms(alarmRepository);
            default:
                AlarmRepository repository = (AlarmRepository) this.dependencyProvider.get();
                return new GetEnabledAlarms(repository);
        }
    }

    /**
     * Serves ids 4 and 18 the same way: id 4 checks the repository for null, and id 18 builds
     * without checking.
     */
    public final GetAlarmById createGetAlarmByIdUseCase() {
        switch (this.id) {
            case 4:
                AlarmRepository alarmRepository = (AlarmRepository) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmRepository, "alarmRepository");
                return new GetAlarmById(alarmRepository);
            default:
                AlarmRepository repository = (AlarmRepository) this.dependencyProvider.get();
                return new GetAlarmById(repository);
        }
    }

    /**
     * Serves ids 6 and 22, and only id 6 makes the null check.
     */
    public final GetSnoozeByAlarm createGetSnoozeAlarmUseCase() {
        switch (this.id) {
            case 6:
                AlarmRepository alarmRepository = (AlarmRepository) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmRepository, "alarmRepository");
                return new GetSnoozeByAlarm(alarmRepository);
            default:
                AlarmRepository repository = (AlarmRepository) this.dependencyProvider.get();
                return new GetSnoozeByAlarm(repository);
        }
    }

    @Override
    public final Object get() {
        // Every id, including those routed through the create helpers, calls the dependency
        // provider exactly once per get().
        switch (this.id) {
            case 0:
                // DAO cases fetch the database and check it. They then pass the DAO to Dagger's
                // checkNotNullFromProvides, which throws a NullPointerException if it is null.
                FenleRixDataBase alarmDataBase = (FenleRixDataBase) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmDataBase, "fenleRixDataBase");
                AlarmDao alarmDao = alarmDataBase.alarmDao();
                Preconditions.checkNotNullFromProvides(alarmDao);
                return alarmDao;
            case 1:
                // The repository cases 1 to 8 and 14 all check the repository for null before
                // wrapping it in a new use case.
                AlarmRepository alarmRepository = (AlarmRepository) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmRepository, "alarmRepository");
                return new UpdateAlarm(alarmRepository);
            case 2:
                AlarmRepository alarmRepository2 = (AlarmRepository) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmRepository2, "alarmRepository");
                return new DeleteSnooze(alarmRepository2);
            case 3:
                return this.createGetActiveAlarmsUseCase();
            case 4:
                return this.createGetAlarmByIdUseCase();
            case 5:
                AlarmRepository alarmRepository3 = (AlarmRepository) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmRepository3, "alarmRepository");
                return new GetAlarmsCall(alarmRepository3);
            case 6:
                return this.createGetSnoozeAlarmUseCase();
            case 7:
                AlarmRepository alarmRepository4 = (AlarmRepository) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmRepository4, "alarmRepository");
                return new InsertSnooze(alarmRepository4);
            case 8:
                AlarmRepository alarmRepository5 = (AlarmRepository) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmRepository5, "alarmRepository");
                return new IsAlarmExists(alarmRepository5);
            case 9:
                // It is the application context, not the injected one, that reaches
                // PreferenceStore's holder, so a short-lived context passed in here is not the one
                // handed on.
                Context preferenceContext = (Context) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(preferenceContext, "context");
                SingletonHolder preferenceStoreHolder = PreferenceStore.instanceHolder;
                Context preferenceApplicationContext = preferenceContext.getApplicationContext();
                Intrinsics.requireNonNullValue(preferenceApplicationContext, "getApplicationContext(...)");
                return preferenceStoreHolder.getInstance(preferenceApplicationContext);
            case 10:
                Context context = (Context) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(context, "context");
                Context applicationContext = context.getApplicationContext();
                Intrinsics.requireNonNullValue(applicationContext, "getApplicationContext(...)");
                // Room opens fenlerix_database with migration1 and migration2 registered.
                // fallbackToDestructiveMigration makes Room recreate the database, losing its
                // data, when no registered migration covers a version change. Each pass through
                // this branch builds a new database instance.
                FenleRixDataBase fenleRixDataBase = (FenleRixDataBase) Room.databaseBuilder(applicationContext, FenleRixDataBase.class, "fenlerix_database").addMigrations(Migrations.migration1, Migrations.migration2).fallbackToDestructiveMigration().build();
                Preconditions.checkNotNullFromProvides(fenleRixDataBase);
                return fenleRixDataBase;
            case 11:
               FenleRixDataBase reminderDataBase = (FenleRixDataBase) this.dependencyProvider.get();
               Intrinsics.requireNonNullParam(reminderDataBase, "fenleRixDataBase");
               ReminderDao s_dao = reminderDataBase.reminderDao();
               Preconditions.checkNotNullFromProvides(s_dao);
               return s_dao;
            case 12:
               FenleRixDataBase settingDataBase = (FenleRixDataBase) this.dependencyProvider.get();
               Intrinsics.requireNonNullParam(settingDataBase, "fenleRixDataBase");
               SettingDao settingDao = settingDataBase.settingDao();
               Preconditions.checkNotNullFromProvides(settingDao);
               return settingDao;
            case 13:
                Intrinsics.requireNonNullParam((Context) this.dependencyProvider.get(), "context");
                RingtonePlaceholder ringtonePlaceholder = new RingtonePlaceholder();
                return (Object)ringtonePlaceholder;
            case 14:
                AlarmRepository alarmRepository8 = (AlarmRepository) this.dependencyProvider.get();
                Intrinsics.requireNonNullParam(alarmRepository8, "alarmRepository");
                return new UpdateSnooze(alarmRepository8);
            case 15:
                // Cases 15, 16 and 19 to 21 wrap the repository without a null check, unlike the
                // other repository cases.
                AlarmRepository alarmRepository9 = (AlarmRepository) this.dependencyProvider.get();
                return new DeleteAlarm(alarmRepository9);
            case 16:
                AlarmRepository alarmRepository10 = (AlarmRepository) this.dependencyProvider.get();
                return new InsertAlarm(alarmRepository10);
            case 17:
                // Ids 17, 18 and 22 reuse the helpers for 3, 4 and 6 but land in their unchecked
                // default branches.
                return this.createGetActiveAlarmsUseCase();
            case 18:
                return this.createGetAlarmByIdUseCase();
            case 19:
                AlarmRepository alarmRepository12 = (AlarmRepository) this.dependencyProvider.get();
                return new GetAllAlarmsLive(alarmRepository12);
            case 20:
                AlarmRepository alarmRepository13 = (AlarmRepository) this.dependencyProvider.get();
               return new AlarmListLoader(alarmRepository13);
            case 21:
                AlarmRepository alarmRepository14 = (AlarmRepository) this.dependencyProvider.get();
                return new AlarmRepositoryCall(alarmRepository14);
            case 22:
                return this.createGetSnoozeAlarmUseCase();
            case 23:
                // Every timezone loader from here on is built around a RingtoneSource fetched from
                // the dependency.
                RingtoneSource ts2 = (RingtoneSource) this.dependencyProvider.get();
                return new PopularLocationsLoader(ts2);
            case 24:
                RingtoneSource ts3 = (RingtoneSource) this.dependencyProvider.get();
                return new TimezoneByIdQuery(ts3);
            case 25:
                RingtoneSource ts4 = (RingtoneSource) this.dependencyProvider.get();
                return new AllTimezonesQuery(ts4);
            case 26:
                RingtoneSource ts5 = (RingtoneSource) this.dependencyProvider.get();
                return new CityWiseTimezoneLoader(ts5);
            case 27:
                RingtoneSource ts6 = (RingtoneSource) this.dependencyProvider.get();
                return new TimezoneByLocationFetcher(ts6);
            default:
                RingtoneSource ts7 = (RingtoneSource) this.dependencyProvider.get();
                return new TimezoneInserter(ts7);
        }
    }
}

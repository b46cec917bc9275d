/*
 * Id-switched provider: the integer fixed at construction decides what get() builds, and get()
 * reads the three providers as positional slots whose meaning changes with the id. Id 0 wraps two
 * DAOs and a context in an AlarmRepository. Id 1 builds RingtoneDependencies, 2 a
 * RingtonePreviewViewModel, 3 a ClockSettingsViewModel, 4 a StopWatchViewModel, and 5 or any other
 * id a TimerViewModel2. Every branch calls all three providers once and returns a new object, so
 * nothing is cached here.
 */
package app.di3;

import alarm.AlarmRepository;
import alarm.RingtoneDependencies;
import alarm.SnoozeRepositoryImpl;

import app.alarm.AlarmRepositoryCall;

import app.alarm.db.AlarmDao;
import app.alarm.db.ReminderDao;
import app.alarm.db.SettingDao;

import app.alarm.notification.PreferenceStore;

import config.RepositoryConfig;

import app.clock.onboarding.ClockSettingsViewModel;

import app.fenlerix.stopwatch.StopWatchViewModel;

import dispatch.Dispatcher;

import fenlerix.timer.TimerViewModel2;

import alarm.viewmodel.RingtonePreviewViewModel;

import di.module.Intrinsics;
import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

public final class RepositoryProvider implements Provider {
    /**
     * Ids outside 0 to 5, negatives included, reach the default branch. They build the same
     * TimerViewModel2 as id 5 instead of failing.
     */
    public final int id;
    /**
     * The field names fit only id 0. For id 1 the slots hold a Context, a SettingDao and a
     * RepositoryConfig. For ids 2 and up they hold an Application, a Dispatcher, and either an
     * AlarmRepositoryCall or a PreferenceStore.
     */
    public final Provider alarmDaoProvider;
    public final Provider snoozeDaoProvider;
    public final Provider contextProvider;

    public RepositoryProvider(Provider alarmDaoProvider, Provider snoozeDaoProvider, Provider contextProvider, int id) {
        this.id = id;
        this.alarmDaoProvider = alarmDaoProvider;
        this.snoozeDaoProvider = snoozeDaoProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Builds a new SnoozeRepositoryImpl and returns it as an AlarmRepository, checking both DAOs
     * before the context; it reads no instance state.
     */
    public static AlarmRepository provideAlarmRepository(Context context, AlarmDao alarmDao, ReminderDao snoozeDao) {
        Intrinsics.requireNonNullParam(alarmDao, "alarmDao");
        Intrinsics.requireNonNullParam(snoozeDao, "snoozeDao");
        Intrinsics.requireNonNullParam(context, "context");
        return (AlarmRepository)(new SnoozeRepositoryImpl(context, alarmDao, snoozeDao));
    }

    @Override
    public Object get() {
        AlarmRepository alarmRepository;
        // Declared before the switch because all cases share one scope; preferenceStore is
        // assigned in both case 3 and case 4.
        PreferenceStore preferenceStore;
        switch(this.id) {
            case 0:
                AlarmDao alarmDao = (AlarmDao)this.alarmDaoProvider.get();
                ReminderDao snoozeDao = (ReminderDao)this.snoozeDaoProvider.get();
                Context context = (Context)this.contextProvider.get();
                // The context is fetched last but passed first, matching the helper's parameter
                // order.
                alarmRepository = provideAlarmRepository(context, alarmDao, snoozeDao);
                return alarmRepository;
            case 1:
                Context repositoryContext = (Context)this.alarmDaoProvider.get();
                SettingDao timeZoneDao = (SettingDao)this.snoozeDaoProvider.get();
                RepositoryConfig fenleRixApiService = (RepositoryConfig)this.contextProvider.get();
                // Check names follow the RingtoneDependencies parameters rather than the field
                // names.
                Intrinsics.requireNonNullParam(repositoryContext, "context");
                Intrinsics.requireNonNullParam(timeZoneDao, "timeZoneDao");
                Intrinsics.requireNonNullParam(fenleRixApiService, "fenleRixApiService");
                RingtoneDependencies deps = new RingtoneDependencies(repositoryContext, timeZoneDao, fenleRixApiService);
                return deps;
            case 2:
                // From this branch on no null checks are made, and the values go straight into the
                // view model constructors.
                Application applicationContext = (Application)this.alarmDaoProvider.get();
                Dispatcher dispatcher = (Dispatcher)this.snoozeDaoProvider.get();
                AlarmRepositoryCall alarmRepositoryCall = (AlarmRepositoryCall)this.contextProvider.get();
                RingtonePreviewViewModel ringtoneViewModel = new RingtonePreviewViewModel(applicationContext, dispatcher, alarmRepositoryCall);
               return ringtoneViewModel;

            case 3:
                Application appContext = (Application)this.alarmDaoProvider.get();
                Dispatcher viewModelDispatcher = (Dispatcher)this.snoozeDaoProvider.get();
                preferenceStore = (PreferenceStore)this.contextProvider.get();
                ClockSettingsViewModel clockSettingsViewModel = new ClockSettingsViewModel(appContext, viewModelDispatcher, preferenceStore);
                return clockSettingsViewModel;
            case 4:
                Application context2 = (Application)this.alarmDaoProvider.get();
                Dispatcher dispatchers = (Dispatcher)this.snoozeDaoProvider.get();
                preferenceStore = (PreferenceStore)this.contextProvider.get();
                return new StopWatchViewModel(context2, dispatchers, preferenceStore);
            case 5:
                Application appContext2 = (Application)this.alarmDaoProvider.get();
                Dispatcher vmDispatcher = (Dispatcher)this.snoozeDaoProvider.get();
                AlarmRepositoryCall alarmUseCases = (AlarmRepositoryCall)this.contextProvider.get();
                TimerViewModel2 timerViewModel = new TimerViewModel2(appContext2, vmDispatcher, alarmUseCases);
                return timerViewModel;
            default:
                Application appContext3 = (Application)this.alarmDaoProvider.get();
                Dispatcher vmDispatcher2 = (Dispatcher)this.snoozeDaoProvider.get();
                AlarmRepositoryCall alarmUseCases2 = (AlarmRepositoryCall)this.contextProvider.get();
                TimerViewModel2 timerViewModel2 = new TimerViewModel2(appContext3, vmDispatcher2, alarmUseCases2);
                return timerViewModel2;
        }
    }

}

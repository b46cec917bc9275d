/*
 * Builds the clock and alarm screens' view-model factory over the root DataComponent.
 * viewModelFactory fills a class-to-provider map whose lambdas run only when a screen asks for
 * that view model, and they read DataComponent's public providers at that moment. Scoped bindings
 * there come back as the same object in every view model. Timezone repositories and their use
 * cases are built fresh inside each lambda.
 */
package components;

import alarm.viewmodel.AlarmEditViewModel;
import alarm.viewmodel.AlarmHomeViewModel;
import alarm.viewmodel.AlarmViewModel2;
import app.alarm.GetAllAlarmsLive;
import alarm.viewmodel.AlarmViewModel;
import app.alarm.AlarmListLoader;
import alarm.viewmodel.RingtonePreviewViewModel;
import alarm.viewmodel.SettingsViewModel;
import alarm.viewmodel.ViewModelProviderFactory;

import androidx.lifecycle.ViewModel;

import alarm.RingtoneDependencies;
import config.FenleRixApiService;

import app.clock.FenleRixViewModel;
import app.clock.SearchViewModel;
import app.clock.onboarding.ClockSettingsViewModel;
import app.fenlerix.stopwatch.StopWatchViewModel;
import app.timezone.AllTimezonesQuery;
import app.timezone.CityWiseTimezoneLoader;
import app.timezone.PopularLocationsLoader;
import app.timezone.TimezoneByIdQuery;
import app.timezone.TimezoneByLocationFetcher;
import app.timezone.TimezoneInserter;
import app.timezone.TimezoneUpdater;
import app.viewmodel.DaggerViewModelFactory;

import fenlerix.timer.TimerSettingsViewModel;
import fenlerix.timer.TimerViewModel2;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Screen-level graph that depends on the root DataComponent, built by accessors.TypeAccessorCache.
 * Callers cast dataComponent (also read as component) to DataComponent for its bindings.
 */
public final class AppComponent implements AppComponentHolder {
    /**
     * Public, so callers can reach it without getComponent; it is set once and never replaced.
     */
    public final ComponentProvider dataComponent;

    public AppComponent(ComponentProvider dataComponent) {
        this.dataComponent = dataComponent;
    }

    public ComponentProvider getComponent() {
        return this.dataComponent;
    }

    /**
     * The clock screens' view-model factory: each view model class maps to a provider that builds
     * a new one from the DataComponent's application, dispatcher and use cases / settings store.
     */
    public DaggerViewModelFactory viewModelFactory() {
        // Throws ClassCastException when the component was built over any other ComponentProvider.
        DataComponent c = (DataComponent) this.dataComponent;
        // Each call makes a new map and a new factory, and nothing is cached here. Each class key
        // is put once; a second put of the same class would replace the first.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>();
        // app/di3 RepositoryProvider ids 2, 3 and 4.
        creators.put(RingtonePreviewViewModel.class, () -> new RingtonePreviewViewModel(
                c.applicationProvider.get(), c.dispatcherProvider.get(), c.alarmRepositoryCallProvider.get()));
        // The dispatcher and the settings store are scoped in DataComponent, so this view model
        // shares them with every other one made here.
        creators.put(ClockSettingsViewModel.class, () -> new ClockSettingsViewModel(
                c.applicationProvider.get(), c.dispatcherProvider.get(), c.preferenceStoreProvider.get()));
        // The cast turns ViewModelProviderFactory's result into a ViewModel. A result of another
        // type fails here, when the screen first asks for it, not when the map is built.
        creators.put(app.clock.onboarding.OnboardingViewModel.class, () -> (ViewModel) new ViewModelProviderFactory(c.applicationProvider, c.dispatcherProvider, 2).get());
        creators.put(StopWatchViewModel.class, () -> new StopWatchViewModel(
                c.applicationProvider.get(), c.dispatcherProvider.get(), c.preferenceStoreProvider.get()));
        // This is the same factory class as the onboarding entry, with a different last argument;
        // it receives the providers themselves, not their values.
        creators.put(SettingsViewModel.class, () -> (ViewModel) new ViewModelProviderFactory(c.applicationProvider, c.dispatcherProvider, 1).get());
        creators.put(TimerSettingsViewModel.class, () -> new TimerSettingsViewModel(
                c.applicationProvider.get(), c.dispatcherProvider.get(), c.alarmRepositoryCallProvider.get()));
        // The Timer tab (RepositoryProvider id 5).
        creators.put(TimerViewModel2.class, () -> new TimerViewModel2(
                c.applicationProvider.get(), c.dispatcherProvider.get(), c.alarmRepositoryCallProvider.get()));
        // The world clock: its use cases over the timezone repository (RepositoryProvider id 1: the
        // context, the timezone DAO and the clock's weather API service).
        creators.put(FenleRixViewModel.class, () -> {
            // Each world-clock view model gets one repository with its own FenleRixApiService, and
            // all six use-case lambdas below capture this same instance.
            RingtoneDependencies timezones = new RingtoneDependencies(
                    c.contextProvider.get(), c.settingDaoProvider.get(), new FenleRixApiService(c.applicationProvider.get()));
            // The use cases go in as lambdas, so each is built only when ClockViewModelProvider
            // calls it. Each call builds a new one over the shared repository.
            return (ViewModel) new app.clock.ClockViewModelProvider(c.applicationProvider, c.dispatcherProvider,
                    () -> new TimezoneUpdater(timezones), () -> new TimezoneInserter(timezones), () -> new AllTimezonesQuery(timezones),
                    () -> new CityWiseTimezoneLoader(timezones), () -> new TimezoneByIdQuery(timezones),
                    () -> new TimezoneByLocationFetcher(timezones), c.preferenceStoreProvider).get();
        });
        // The world clock's add-city screen over the same repository.
        creators.put(SearchViewModel.class, () -> {
            // This repository is separate from the world clock's, and it gets null where that one
            // gets a FenleRixApiService. The four use cases below are built eagerly, once per view
            // model.
            RingtoneDependencies timezones = new RingtoneDependencies(
                    c.contextProvider.get(), c.settingDaoProvider.get(), null);
            return new SearchViewModel(c.applicationProvider.get(), c.dispatcherProvider.get(),
                    new PopularLocationsLoader(timezones), new CityWiseTimezoneLoader(timezones),
                    new TimezoneByIdQuery(timezones), new TimezoneInserter(timezones));
        });
        // The alarm editor (AddAlarmActivity): the scheduler, the alarm use cases and the ringtone list.
        creators.put(AlarmEditViewModel.class, () -> new AlarmEditViewModel(c.applicationProvider.get(),
                c.dispatcherProvider.get(), c.alarmScheduler(), c.insertAlarmProvider.get(), c.updateAlarmProvider.get(),
                c.deleteAlarmProvider.get(), c.getAlarmByIdProvider.get(), c.alarmRepositoryCallProvider.get()));
        // The alarm list (alarm.viewmodel.AlarmViewModelFactory's arguments).
        creators.put(AlarmViewModel.class, () -> (ViewModel) new alarm.viewmodel.AlarmViewModelFactory(c::alarmScheduler, c.dispatcherProvider,
                c.updateAlarmProvider, c.deleteAlarmProvider, () -> new AlarmListLoader(c.alarmRepositoryProvider.get()),
                c.getSnoozeByAlarmProvider, c.alarmRepositoryCallProvider, c.insertAlarmProvider,
                c.preferenceStoreProvider, c.applicationProvider).get());
        // The ringing screen (FullScreenAlertActivity) and the post-dismiss screen.
        creators.put(AlarmViewModel2.class, () -> (ViewModel) new ViewModelProviderFactory(
                () -> new GetAllAlarmsLive(c.alarmRepositoryProvider.get()), c.getAlarmByIdProvider, 0).get());
        // This view model gets its own TimezoneByLocationFetcher over a fresh repository and API
        // service. c.alarmScheduler() is the one scoped scheduler that the alarm editor and the
        // alarm list also use.
        creators.put(AlarmHomeViewModel.class, () -> new AlarmHomeViewModel(c.alarmScheduler(), c.dispatcherProvider.get(),
                new TimezoneByLocationFetcher(new RingtoneDependencies(c.contextProvider.get(), c.settingDaoProvider.get(),
                        new FenleRixApiService(c.applicationProvider.get()))),
                c.getEnabledAlarmsProvider.get()));
        // The class a screen asks for decides which lambda runs.
        return new DaggerViewModelFactory(creators);
    }
}

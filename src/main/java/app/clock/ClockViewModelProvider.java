/*
 * A javax.inject Provider that pulls one value from each of nine providers, casts each to the type
 * the FenleRixViewModel constructor expects, and passes them in. The field names do not describe
 * what they supply; only the casts in get() show that. A provider that returns a different type
 * fails with a ClassCastException when get() runs.
 */
package app.clock;

import android.app.Application;

import app.alarm.notification.PreferenceStore;
import app.timezone.AllTimezonesQuery;
import app.timezone.CityWiseTimezoneLoader;
import app.timezone.TimezoneByIdQuery;
import app.timezone.TimezoneByLocationFetcher;
import app.timezone.TimezoneInserter;
import app.timezone.TimezoneUpdater;

import dispatch.Dispatcher;
import javax.inject.Provider;

/**
 * Builds a FenleRixViewModel from injected providers each time get() is called.
 */
public final class ClockViewModelProvider implements Provider {
    /**
     * Supplies the Application. Every other provider field is paired with its type in get(), and
     * the field name does not indicate that type.
     */
    public final Provider applicationProvider;
    public final Provider clockProvider;
    public final Provider colorProvider;
    public final Provider fontProvider;
    public final Provider layoutProvider;
    public final Provider prefsProvider;
    public final Provider settingsProvider;
    public final Provider statsProvider;
    public final Provider themeProvider;

    /**
     * The parameter order here differs from the order the fields are declared in, so a generated
     * factory has to pass arguments in this order.
     */
    public ClockViewModelProvider(
            Provider applicationProvider,
            Provider settingsProvider,
            Provider statsProvider,
            Provider prefsProvider,
            Provider themeProvider,
            Provider colorProvider,
            Provider fontProvider,
            Provider layoutProvider,
            Provider clockProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.statsProvider = statsProvider;
        this.prefsProvider = prefsProvider;
        this.themeProvider = themeProvider;
        this.colorProvider = colorProvider;
        this.fontProvider = fontProvider;
        this.layoutProvider = layoutProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Application application = (Application) this.applicationProvider.get();
        // settingsProvider supplies the Dispatcher, statsProvider the TimezoneUpdater,
        // prefsProvider the TimezoneInserter, themeProvider the AllTimezonesQuery, colorProvider
        // the CityWiseTimezoneLoader, fontProvider the TimezoneByIdQuery, layoutProvider the
        // TimezoneByLocationFetcher and clockProvider the PreferenceStore.
        Dispatcher appDispatchers = (Dispatcher) this.settingsProvider.get();
        TimezoneUpdater timezoneRepository = (TimezoneUpdater) this.statsProvider.get();
        TimezoneInserter timezoneSearchUseCase = (TimezoneInserter) this.prefsProvider.get();
        AllTimezonesQuery allTimezonesUseCase = (AllTimezonesQuery) this.themeProvider.get();
        CityWiseTimezoneLoader cityWiseTimezoneUseCase = (CityWiseTimezoneLoader) this.colorProvider.get();
        TimezoneByIdQuery timezoneByIdUseCase = (TimezoneByIdQuery) this.fontProvider.get();
        TimezoneByLocationFetcher timezoneByLocationUseCase = (TimezoneByLocationFetcher) this.layoutProvider.get();
        PreferenceStore prefs = (PreferenceStore) this.clockProvider.get();
        // Argument order must match the FenleRixViewModel constructor exactly, because several
        // parameters are related timezone types.
        return new FenleRixViewModel(application, appDispatchers, timezoneRepository, timezoneSearchUseCase,
                allTimezonesUseCase, cityWiseTimezoneUseCase, timezoneByIdUseCase, timezoneByLocationUseCase, prefs);
    }
}

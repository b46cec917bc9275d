/*
 * Supplies one of two view models from four injected providers, picked by an id fixed at
 * construction. Each get call asks every provider for a fresh value and builds a new view model,
 * and what each provider must yield depends on the id.
 */
package alarm.viewmodel;

import android.content.Context;

import ads.AppOpenAdSignal;
import alarm.AlarmScheduler;
import dispatch.Dispatcher;
import javax.inject.Provider;
import app.alarm.GetEnabledAlarms;
import app.response.WallpaperViewModel;
import app.timezone.TimezoneByLocationFetcher;

public final class AlarmViewModelFactory2 implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * The value 0 selects AlarmHomeViewModel, and any other value selects WallpaperViewModel.
     */
    public final int providerId;

    public AlarmViewModelFactory2(Provider alarmController, Provider timezoneProvider, Provider repository, Provider dispatcher2, int id) {
        this.providerId = id;
        this.firstProvider = alarmController;
        this.secondProvider = timezoneProvider;
        this.thirdProvider = repository;
        this.fourthProvider = dispatcher2;
    }

    @Override
    public final Object get() {
        switch(providerId) {
            case 0 -> {
                // For id 0 the providers must yield, in order, AlarmScheduler, Dispatcher,
                // TimezoneByLocationFetcher and GetEnabledAlarms. A wrong type fails here with
                // ClassCastException, not when the factory is built.
                return new AlarmHomeViewModel((AlarmScheduler) this.firstProvider.get(), (Dispatcher) this.secondProvider.get(), (TimezoneByLocationFetcher) this.thirdProvider.get(), (GetEnabledAlarms) this.fourthProvider.get());
            }
            default -> {
                // For any other id the same four providers must yield a Context, an
                // AppOpenAdSignal and two strings.
                Context context = (Context) firstProvider.get();
                AppOpenAdSignal signal = (AppOpenAdSignal) secondProvider.get();
                String str = (String) thirdProvider.get();
                String str2 = (String) fourthProvider.get();
                return new WallpaperViewModel(context, signal, str, str2);
            }
        }
    }
}

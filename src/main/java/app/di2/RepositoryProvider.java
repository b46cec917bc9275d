/*
 * Creates weather and location use cases, each wrapping one repository fetched from the single
 * injected provider. The kind chosen at construction picks both the use case and the type the
 * repository is cast to, so a provider must be paired only with kinds that match its type. Every
 * get() call asks the provider again and wraps the result in a new use case; whether the
 * repository itself is shared depends on that provider.
 */
package app.di2;

import weatherdata.CurrentWeatherModel;
import domain.DailyForecastModel;
import domain.HourlyForecastModel;
import domain.WeatherLocationSource;

import app.launcher.helpers.LauncherUtils;
import app.weather3.AddToCacheUseCase;
import app.weather3.GetAirPollutionUseCase;
import app.weather3.GetFromCacheUseCase;
import app.weather3.GetTimezoneInfoUseCase;

import forecast.GetCurrentForecastUseCase;
import forecast.GetDailyForecastUseCase;
import forecast.GetHourlyForecastUseCase;

import location.GetAppLocationUseCase;
import location.GetGeoCoderLocationUseCase;
import location.GetIpBaseLocationUseCase;
import location.SaveAppLocationUseCase;


import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final int kind;
    public final LauncherUtils module;
    public final Provider repositoryProvider;

    public RepositoryProvider(LauncherUtils launcherUtils, Provider lazy, int kind) {
        this.kind = kind;
        this.module = launcherUtils;
        this.repositoryProvider = lazy;
    }

    @Override
    public final Object get() {
        LauncherUtils launcherUtils = this.module;
        Provider lazy = this.repositoryProvider;
        // Kinds 0 to 4, kind 8 and every value outside 0 to 9 cast to CurrentWeatherModel; kind 5
        // needs a WeatherLocationSource, kind 6 a DailyForecastModel, and kinds 7 and 9 a
        // HourlyForecastModel.
        switch (this.kind) {
            case 0:
                {
                    CurrentWeatherModel repository = (CurrentWeatherModel) lazy.get();
                    // The module null check comes after the repository is fetched, so a null
                    // module throws only after the provider has already been called.
                    launcherUtils.getClass();
                    return new AddToCacheUseCase(repository);
                }
            case 1:
                {
                    CurrentWeatherModel iWeatherInfoRepository = (CurrentWeatherModel) lazy.get();
                    launcherUtils.getClass();
                    return new GetAirPollutionUseCase(iWeatherInfoRepository);
                }
            case 2:
                {
                    CurrentWeatherModel repository = (CurrentWeatherModel) lazy.get();
                    launcherUtils.getClass();
                    return new GetCurrentForecastUseCase(repository);
                }
            case 3:
                {
                    CurrentWeatherModel repository = (CurrentWeatherModel) lazy.get();
                    launcherUtils.getClass();
                    return new GetDailyForecastUseCase(repository);
                }
            case 4:
                {
                    CurrentWeatherModel repository = (CurrentWeatherModel) lazy.get();
                    launcherUtils.getClass();
                    return new GetFromCacheUseCase(repository);
                }
            case 5:
                {
                    // The cast comes before the module check, so a provider of the wrong type
                    // fails with ClassCastException first.
                    WeatherLocationSource repository = (WeatherLocationSource) lazy.get();
                    launcherUtils.getClass();
                    return new GetGeoCoderLocationUseCase(repository);
                }
            case 6:
                {
                    DailyForecastModel repository = (DailyForecastModel) lazy.get();
                    launcherUtils.getClass();
                    return new GetIpBaseLocationUseCase(repository);
                }
            // Kinds 7 and 9 can share one HourlyForecastModel provider, giving
            // GetAppLocationUseCase and SaveAppLocationUseCase over the same repository type.
            case 7:
                {
                    HourlyForecastModel repository = (HourlyForecastModel) lazy.get();
                    launcherUtils.getClass();
                    return new GetAppLocationUseCase(repository);
                }
            case 8:
                {
                    CurrentWeatherModel repository = (CurrentWeatherModel) lazy.get();
                    launcherUtils.getClass();
                    return new GetHourlyForecastUseCase(repository);
                }
            case 9:
                {
                    HourlyForecastModel repository = (HourlyForecastModel) lazy.get();
                    launcherUtils.getClass();
                    return new SaveAppLocationUseCase(repository);
                }
            // Any kind of 10 or more, or any negative kind, lands here and yields
            // GetTimezoneInfoUseCase.
            default:
                {
                    CurrentWeatherModel repository = (CurrentWeatherModel) lazy.get();
                    launcherUtils.getClass();
                    return new GetTimezoneInfoUseCase(repository);
                }
        }
    }
}

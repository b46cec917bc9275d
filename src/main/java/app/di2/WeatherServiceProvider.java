/*
 * Wraps the object from one injected provider in a weather or location helper. Kind 0 expects an
 * Application and builds a LocationGeocoder, kind 1 expects a GeoCodeService and builds a
 * CallbackHolder, and any other kind expects a WeatherService and builds a WeatherRepository. Each
 * get() fetches from the provider, null-checks the module, then builds a new wrapper.
 */
package app.di2;

import app.callback.CallbackHolder;
import app.launcher.helpers.LauncherUtils;
import app.weather2.LocationGeocoder;
import app.weather2.WeatherRepository;

import android.app.Application;


import weather.api.GeoCodeService;
import weather.api.WeatherService;

import javax.inject.Provider;

public final class WeatherServiceProvider implements Provider {
    public final int kind;
    public final LauncherUtils module;
    public final Provider provider;

    public WeatherServiceProvider(LauncherUtils launcherUtils, Provider provider, int kind) {
        this.kind = kind;
        this.module = launcherUtils;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        LauncherUtils launcherUtils = this.module;
        Provider lazy = this.provider;
        switch (this.kind) {
            case 0:
                // A provider of the wrong type fails here with ClassCastException before any
                // wrapper is made.
                Application application = (Application) lazy.get();
                launcherUtils.getClass();
                return new LocationGeocoder(application);
            case 1:
                GeoCodeService usCentralWeatherApiService = (GeoCodeService) lazy.get();
                launcherUtils.getClass();
                return new CallbackHolder(usCentralWeatherApiService);
            default:
                WeatherService weatherApiService = (WeatherService) lazy.get();
                launcherUtils.getClass();
                return new WeatherRepository(weatherApiService);
        }
    }
}

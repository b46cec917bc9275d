/*
 * Creates a service interface object by passing a base URL and an ApiConfig to ApiClient and
 * calling fetch(): GeoCodeService for kind 0 and WeatherService for any other kind. The params
 * provider must yield an ApiConfig and the URL provider a String. Each call builds a new
 * ApiClient, and the result is null-checked before it is returned.
 */
package app.di2;

import app.launcher.helpers.LauncherUtils;
import app.network2.ApiClient;
import app.network2.ApiConfig;
import app.network2.ConverterType;


import dagger.internal.Preconditions;

import weather.api.GeoCodeService;
import weather.api.WeatherService;

import javax.inject.Provider;

public final class RetrofitServiceProvider implements Provider {
    public final int kind;
    public final LauncherUtils module;
    public final Provider paramsProvider;
    public final Provider urlProvider;

    public RetrofitServiceProvider(LauncherUtils launcherUtils, Provider paramsProvider, Provider urlProvider, int kind) {
        this.kind = kind;
        this.module = launcherUtils;
        this.paramsProvider = paramsProvider;
        this.urlProvider = urlProvider;
    }

    @Override
    public final Object get() {
        LauncherUtils launcherUtils = this.module;
        Provider urlProvider = this.urlProvider;
        Provider paramsProvider = this.paramsProvider;
        switch (this.kind) {
            case 0:
                {
                    // The ApiConfig is fetched before the URL, and both come before the module
                    // null check.
                    ApiConfig retrofitParams = (ApiConfig) paramsProvider.get();
                    String cloudFunctionUrl = (String) urlProvider.get();
                    launcherUtils.getClass();
                    // Both kinds pass the same trailing arguments (false, the MOSHI converter and
                    // 8) and differ only in the URL and the interface class; the fetch() result is
                    // cast to the requested interface.
                    GeoCodeService service = (GeoCodeService) new ApiClient(cloudFunctionUrl, GeoCodeService.class, retrofitParams, false, ConverterType.MOSHI, 8).fetch();
                    // A null from fetch() throws NullPointerException here, with Dagger's
                    // provides-method message, rather than later at a call site.
                    Preconditions.checkNotNullFromProvides(service);
                    return service;
                }
            default:
                {
                    ApiConfig retrofitParams = (ApiConfig) paramsProvider.get();
                    String url = (String) urlProvider.get();
                    launcherUtils.getClass();
                    WeatherService service = (WeatherService) new ApiClient(url, WeatherService.class, retrofitParams, false, ConverterType.MOSHI, 8).fetch();
                    Preconditions.checkNotNullFromProvides(service);
                    return service;
                }
        }
    }
}

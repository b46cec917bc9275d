/*
 * Assembles networking pieces from four injected providers. Kind 0 builds a
 * RequestHeaderInterceptor from the Application, flavour name, token and a ContextHolder, plus a
 * stored preference string. Any other kind builds an ApiConfig from a cache and three
 * interceptors. The provider fields are named for kind 0, but the other kind reads different types
 * from the same four slots, so the wiring code must pass providers in the order that kind's casts
 * expect.
 */
package app.di2;

import app.connectivity.SharedPreferencesDataStore;

import okhttp3.Cache;
import okhttp3.Interceptor;

import app.launcher.helpers.LauncherUtils;
import app.network2.ApiConfig;
import app.parcel.PrefsProvider;
import app.weather.WeatherCacheInterceptor;
import app.widget.HomeWidget;
import app.widget.HomeWidgetCompanion;
import app.widget.ContextHolder;
import app.widget.RequestHeaderInterceptor;

import android.app.Application;


import debugtools.ChuckInterceptor;

import javax.inject.Provider;

public final class NetworkParamsProvider implements Provider {
    public final Provider applicationProvider;
    public final Provider flavourProvider;
    public final int kind;
    public final LauncherUtils module;
    public final Provider networkStatusProvider;
    public final Provider tokenProvider;

    /**
     * Both kinds read the slots in the same order (applicationProvider, flavourProvider,
     * tokenProvider, networkStatusProvider), and each cast fails with ClassCastException if a slot
     * holds the wrong type.
     */
    public NetworkParamsProvider(LauncherUtils launcherUtils, Provider applicationProvider, Provider flavourProvider, Provider tokenProvider, Provider networkStatusProvider, int kind) {
        this.kind = kind;
        this.module = launcherUtils;
        this.applicationProvider = applicationProvider;
        this.flavourProvider = flavourProvider;
        this.tokenProvider = tokenProvider;
        this.networkStatusProvider = networkStatusProvider;
    }

    @Override
    public final Object get() {
        LauncherUtils launcherUtils = this.module;
        Provider networkStatusProvider = this.networkStatusProvider;
        Provider tokenProvider = this.tokenProvider;
        Provider flavourProvider = this.flavourProvider;
        Provider applicationProvider = this.applicationProvider;
        switch (this.kind) {
            case 0:
                {
                    Application application = (Application) applicationProvider.get();
                    String flavourName = (String) flavourProvider.get();
                    String token = (String) tokenProvider.get();
                    ContextHolder networkStatus = (ContextHolder) networkStatusProvider.get();
                    launcherUtils.getClass();
                    // Reads the "app_vern" preference through the store cast to
                    // SharedPreferencesDataStore, falling back to the empty default when it is
                    // unset.
                    String savedValue = ((SharedPreferencesDataStore) PrefsProvider.getPrefs(application).store).getString("app_vern", "");
                    // Also covers a store that returns null despite the default, so
                    // RequestHeaderInterceptor never receives null for this value.
                    if (savedValue == null) {
                        savedValue = "";
                    }
                    HomeWidget.Companion.getClass();
                    // HomeWidget.Companion.getClass() is only a null check; fromValue converts the
                    // flavour string before it is passed along with the saved value, network
                    // status and token.
                    return new RequestHeaderInterceptor(savedValue, HomeWidgetCompanion.fromValue(flavourName), networkStatus, token);
                }
            default:
                {
                    // In this kind the four providers supply the cache and the three interceptors.
                    Cache cache = (Cache) applicationProvider.get();
                    WeatherCacheInterceptor requestCacheInterceptor = (WeatherCacheInterceptor) flavourProvider.get();
                    ChuckInterceptor chuckInterceptor = (ChuckInterceptor) tokenProvider.get();
                    RequestHeaderInterceptor headerModifierInterceptor = (RequestHeaderInterceptor) networkStatusProvider.get();
                    launcherUtils.getClass();
                    ApiConfig apiConfig = new ApiConfig();
                    apiConfig.cookieJar = cache;
                    // The list holds chuckInterceptor first, then headerModifierInterceptor, while
                    // the cache interceptor goes separately into the single interceptor field.
                    apiConfig.interceptors = kotlin.collections.CollectionsKt.listOf(new Interceptor[]{chuckInterceptor, headerModifierInterceptor});
                    apiConfig.interceptor = requestCacheInterceptor;
                    // Retry on failure is turned off, and each timeout value is 30, handed to
                    // ApiConfig as is.
                    apiConfig.retryOnFailure = false;
                    apiConfig.connectTimeout = 30L;
                    apiConfig.readTimeout = 30L;
                    apiConfig.writeTimeout = 30L;
                    return apiConfig;
                }
        }
    }
}

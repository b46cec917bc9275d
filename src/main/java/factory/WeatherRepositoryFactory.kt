/*
 * Builds the weather screen's object graph from one AppConfig2. Config strings feed the HTTP cache
 * and interceptors, which feed a shared API config. That config backs two Retrofit services, the
 * services back repositories, and the repositories back the use cases. The view model provider and
 * the widget accessors take their pieces from this chain. Kotlin runs the property initializers
 * from top to bottom, so each provider may only use providers declared above it; one declared
 * below would still be null when read.
 */
package factory

import android.app.Application
import androidx.lifecycle.ViewModel
import app.di2.AppConfig2
import app.di2.CacheAndClientProvider
import app.di2.ConfigStringProvider
import app.di2.MiscProvider
import app.di2.NetworkParamsProvider
import app.di2.RepositoryProvider
import app.di2.RetrofitServiceProvider
import app.di2.SimpleServiceProvider
import app.di2.WeatherServiceProvider
import app.launcher.helpers.LauncherUtils
import app.weather3.AddToCacheUseCase
import app.weather3.GetAirPollutionUseCase
import app.weather3.GetFromCacheUseCase
import app.weather3.GetTimezoneInfoUseCase
import app.weather4.WeatherViewModel
import forecast.GetCurrentForecastUseCase
import forecast.GetDailyForecastUseCase
import forecast.GetHourlyForecastUseCase
import weather.api.GeoCodeService
import weather.model.CoroutineDispatcherProvider
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The weather screen's component: wires the app/di2 providers the way Dagger does, one instance
 * of each network piece, service, repository and use case per component (DoubleCheck), from the
 * scheme, token and the two base URLs it was created with.
 */
class WeatherRepositoryFactory private constructor(config: AppConfig2) {
    /**
     * This single LauncherUtils instance goes to every provider below.
     */
    private val module = LauncherUtils()

    /**
     * These five providers are not wrapped in DoubleCheck, so each get() reads the config again.
     */
    val tokenProvider: Provider<*> = ConfigStringProvider(config, 0)
    val baseUrlProvider: Provider<*> = ConfigStringProvider(config, 1)
    val cloudFunctionUrlProvider: Provider<*> = ConfigStringProvider(config, 2)
    val applicationProvider: Provider<*> = ConfigStringProvider(config, 3)
    val flavourProvider: Provider<*> = ConfigStringProvider(config, 4)

    /**
     * DoubleCheck builds the value on the first get() and returns that same instance on every
     * later call.
     */
    val cacheProvider: Provider<*> = DoubleCheck.provider(CacheAndClientProvider(module, applicationProvider, 0))
    val chuckProvider: Provider<*> = DoubleCheck.provider(CacheAndClientProvider(module, applicationProvider, 1))
    val networkStatusProvider: Provider<*> = DoubleCheck.provider(CacheAndClientProvider(module, applicationProvider, 2))
    val cacheInterceptorProvider: Provider<*> = DoubleCheck.provider(MiscProvider(module, 0))
    /**
     * The header interceptor draws on four providers: the application, the flavour, the token and
     * the network-status provider.
     */
    val headerInterceptorProvider: Provider<*> = DoubleCheck.provider(
        NetworkParamsProvider(module, applicationProvider, flavourProvider, tokenProvider, networkStatusProvider, 0)
    )
    /**
     * Both Retrofit services below share this one API config, which combines the cache, both
     * interceptors and the chuck client.
     */
    val apiConfigProvider: Provider<*> = DoubleCheck.provider(
        NetworkParamsProvider(module, cacheProvider, cacheInterceptorProvider, chuckProvider, headerInterceptorProvider, 1)
    )

    /**
     * The two services share their client setup and differ only in base URL: the geo service uses
     * the cloud-function URL and the weather service uses the weather base URL.
     */
    val geoCodeServiceProvider: Provider<*> = DoubleCheck.provider(RetrofitServiceProvider(module, apiConfigProvider, cloudFunctionUrlProvider, 0))
    val weatherServiceProvider: Provider<*> = DoubleCheck.provider(RetrofitServiceProvider(module, apiConfigProvider, baseUrlProvider, 1))

    /**
     * Each repository wraps one source: the geocoder wraps the application, the geo repository
     * wraps the geo service, and the weather repository wraps the weather service.
     */
    val locationGeocoderProvider: Provider<*> = DoubleCheck.provider(WeatherServiceProvider(module, applicationProvider, 0))
    val geoRepositoryProvider: Provider<*> = DoubleCheck.provider(WeatherServiceProvider(module, geoCodeServiceProvider, 1))
    val weatherRepositoryProvider: Provider<*> = DoubleCheck.provider(WeatherServiceProvider(module, weatherServiceProvider, 2))
    /**
     * These two are built from the module alone.
     */
    val appLocationRepositoryProvider: Provider<*> = DoubleCheck.provider(SimpleServiceProvider(module, 0))
    val dispatcherProvider: Provider<*> = DoubleCheck.provider(SimpleServiceProvider(module, 1))

    /**
     * Seven use cases share weatherRepositoryProvider, so they all work on one weather repository
     * instance.
     */
    val addToCacheProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, weatherRepositoryProvider, 0))
    val airPollutionProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, weatherRepositoryProvider, 1))
    val currentForecastProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, weatherRepositoryProvider, 2))
    val dailyForecastProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, weatherRepositoryProvider, 3))
    val fromCacheProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, weatherRepositoryProvider, 4))
    /**
     * This use case uses the device geocoder; the next one uses the IP-based geo repository.
     */
    val geoCoderLocationProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, locationGeocoderProvider, 5))
    val ipBaseLocationProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, geoRepositoryProvider, 6))
    val appLocationProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, appLocationRepositoryProvider, 7))
    val hourlyForecastProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, weatherRepositoryProvider, 8))
    val saveAppLocationProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, appLocationRepositoryProvider, 9))
    val timezoneInfoProvider: Provider<*> = DoubleCheck.provider(RepositoryProvider(module, weatherRepositoryProvider, 10))

    /** The weather page's view model over this graph's use cases, geo service and dispatchers; a new one each get(). */
    fun getViewModelProvider(): Provider<ViewModel> = Provider {
        // Each get() creates a new view model, but the use cases, services and dispatchers it
        // receives are the component's shared instances. Each cast fails if a provider builds an
        // unexpected type.
        WeatherViewModel(
            applicationProvider.get() as Application,
            addToCacheProvider.get() as AddToCacheUseCase,
            airPollutionProvider.get() as GetAirPollutionUseCase,
            currentForecastProvider.get() as GetCurrentForecastUseCase,
            dailyForecastProvider.get() as GetDailyForecastUseCase,
            fromCacheProvider.get() as GetFromCacheUseCase,
            hourlyForecastProvider.get() as GetHourlyForecastUseCase,
            timezoneInfoProvider.get() as GetTimezoneInfoUseCase,
            geoCodeServiceProvider.get() as GeoCodeService,
            dispatcherProvider.get() as CoroutineDispatcherProvider,
            geoCoderLocationProvider.get() as location.GetGeoCoderLocationUseCase,
        )
    }

    /** The widget's current-weather request over this graph's use case: the conditions, or the failure. */
    fun getCurrent(): weather.WeatherService = weather.WeatherService { param ->
        try {
            // The use case is called like a function with the widget's parameter.
            com.app.retrofit.network.response.Either.Success((currentForecastProvider.get() as GetCurrentForecastUseCase)(param))
        } catch (e: Exception) {
            // Any Exception the use case throws becomes an Either.Error that keeps the message and
            // the cause, so the widget receives a failure value instead of an exception.
            com.app.retrofit.network.response.Either.Error(
                com.app.retrofit.network.response.Failure.Other(com.app.retrofit.network.response.ErrorModel(null, e.message, e))
            )
        }
    }

    /** The widget's stored place (pref last_location). */
    fun getDaily(): location.GetAppLocationUseCase = appLocationProvider.get() as location.GetAppLocationUseCase

    /** The widget's place from the geo cloud function (the device's IP address). */
    fun getHourly(): location.GetIpBaseLocationUseCase = ipBaseLocationProvider.get() as location.GetIpBaseLocationUseCase

    /**
     * Because the constructor is private, createRepository is the only way to build this graph.
     */
    companion object {
        /**
         * Builds the graph; internalStorageAPIBaseURL is the geo cloud-function base URL (AppConfig2's
         * apiKey slot). Null when either base URL is blank, since Retrofit cannot be built on it.
         */
        @JvmStatic
        fun createRepository(
            application: Application,
            appScheme: String,
            authToken: String,
            weatherBaseURL: String,
            internalStorageAPIBaseURL: String,
        ): WeatherRepositoryFactory? {
            // For example, a weatherBaseURL of "  " is blank, so the method returns null before
            // any AppConfig2 is made. A URL that is not blank passes, even if it is malformed.
            if (weatherBaseURL.isBlank() || internalStorageAPIBaseURL.isBlank()) return null
            return WeatherRepositoryFactory(
                AppConfig2(application, appScheme, authToken, weatherBaseURL, internalStorageAPIBaseURL)
            )
        }
    }
}

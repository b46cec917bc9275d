package app.weather4

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connectivity.CommonUtils
import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import app.weather.model.DailyCacheItem
import app.weather3.AddToCacheUseCase
import app.weather3.GetAirPollutionUseCase
import app.weather3.GetFromCacheUseCase
import app.weather3.GetTimezoneInfoUseCase
import com.android.weather.domain.models.CurrentWeatherData
import com.android.weather.domain.models.GeoData
import com.android.weather.domain.models.LastLocation
import com.android.weather.domain.models.LastLocationJsonAdapter
import com.android.weather.domain.models.WeatherQueryParam
import app.network.SafeApiCall
import com.app.retrofit.network.response.Either
import com.app.retrofit.network.response.IFailure
import com.squareup.moshi.Moshi
import forecast.GetCurrentForecastUseCase
import forecast.GetDailyForecastUseCase
import forecast.GetHourlyForecastUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.GetGeoCoderLocationUseCase
import resources.LocationPermissions
import weather.api.GeoCodeService
import weather.model.AqiDetailUiModel
import weather.model.CoroutineDispatcherProvider
import weather.model.CurrentWeatherSummary
import weather.model.DailyWeatherSummaryItemData
import weather.model.HourlyForecast
import weather.model.SunMoonInfo
import weather.model.TemperatureUnit
import weather.model.UnitsType

/**
 * The weather page's state: finds the location (device, stored, else the geo cloud function), then
 * asks the weather service for the time zone, current conditions, daily and hourly forecast and air
 * pollution; the callbacks (WeatherScreenLambda, TimezoneLambda) and coroutines of this package turn
 * the answers into the LiveData the page observes, and keep each in the cache.
 */
class WeatherViewModel(
    val application: Application,
    val addToCacheUseCase: AddToCacheUseCase,
    val getAirPollutionUseCase: GetAirPollutionUseCase,
    val getCurrentForecastUseCase: GetCurrentForecastUseCase,
    val getDailyForecastUseCase: GetDailyForecastUseCase,
    val getFromCacheUseCase: GetFromCacheUseCase,
    val getHourlyForecastUseCase: GetHourlyForecastUseCase,
    val getTimezoneInfoUseCase: GetTimezoneInfoUseCase,
    val geoCodeService: GeoCodeService,
    val coroutineDispatcher: CoroutineDispatcherProvider,
    val getGeoCoderLocationUseCase: GetGeoCoderLocationUseCase,
) : app.base.BaseViewModel() {

    val context: Context get() = application

    /** Network state of the device; the page reads it as networkMonitor, the callbacks as locationClient. */
    class NetworkMonitor(private val context: Context) {
        fun isConnected(): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }

        fun isConnectedToNetwork2(): Boolean = isConnected()
    }

    /** The stored place (pref `last_location`, LastLocation JSON). */
    inner class LocationRepository {
        private val adapter = LastLocationJsonAdapter(Moshi.Builder().build())

        fun saveLastLocation(scope: kotlinx.coroutines.CoroutineScope, location: LastLocation) {
            scope.launch { PreferencesAccess.saveString("last_location", adapter.toJson(location)) }
        }

        suspend fun readLastLocation(): LastLocation? {
            val json = (PreferencesAccess.getStore() as PreferenceStore).readString("last_location", "")
            return if (json.isEmpty()) null else runCatching { adapter.fromJson(json) }.getOrNull()
        }
    }

    val networkMonitor: NetworkMonitor? = NetworkMonitor(application)
    val locationClient: NetworkMonitor? get() = networkMonitor
    val locationRepository = LocationRepository()

    var forceRefresh = false
    var widgetPosition: Int? = null
    var lastLocation: LastLocation? = null

    /** Time zone id of the place (weatherAdapter); null until known. */
    var locationName: String? = null

    /** The place's air-quality index (1..5) and PM2.5, read by calcAirQualityCoroutine. */
    var lastErrorCode: Int = 0
    var lastAccuracy: Float = 0f

    var units: UnitsType = if (LocationPermissions.isMetric(application)) UnitsType.UNIT_METRIC else UnitsType.UNIT_IMPERIAL
    var selectedTempUnit: TemperatureUnit = TemperatureUnit.valueOf(units.name)

    val currentWeatherSource = MutableLiveData<CurrentWeatherSummary?>()
    val currentWeatherData = MutableLiveData<CurrentWeatherData?>()
    val hourlyForecastSource = MutableLiveData<List<HourlyForecast>?>()
    val weatherMediator = MutableLiveData<List<HourlyForecast>?>()
    val dailyForecastSource = MutableLiveData<List<DailyWeatherSummaryItemData>?>()
    val forecastView: LiveData<List<DailyWeatherSummaryItemData>?> get() = dailyForecastSource
    val airPollutionSource = MutableLiveData<AqiDetailUiModel?>()

    /** The air-quality model; the pollution callbacks clear it under this name. */
    val forecastSource: MutableLiveData<AqiDetailUiModel?> get() = airPollutionSource
    val sunTimesSource = MutableLiveData<SunMoonInfo?>()
    val errorSource = MutableLiveData<Any?>()
    val updateCallbacks = MutableLiveData<Boolean?>()
    val loadingView = MutableLiveData<Result<List<String>>?>()
    val messageSource = MutableLiveData<Any?>()
    val messageView: LiveData<Any?> get() = messageSource

    /** GPS or provider changes (PROVIDERS_CHANGED): handled by onLocationProvidersChanged. */
    val widgetUpdater = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModelScope.launch { onLocationProvidersChanged(intent, context, this@WeatherViewModel) }
        }
    }

    fun storeValue(event: String, value: String? = null) {
        CommonUtils.trackEvent(event, value)
    }

    fun logAnalyticsEvent(event: String, value: String? = null) {
        CommonUtils.trackEvent(event, value ?: "")
    }

    /** Keeps a result in the weather cache under its event name. */
    fun cacheResult(eventName: String, value: Any) {
        addToCacheUseCase.execute(eventName, value)
    }

    /** Asks for the location permission (LocationPermissionRequest) or, when granted, reads the device location. */
    fun initLocationProvider(activity: Activity) {
        if (LocationPermissions.hasLocationPermission(application)) {
            startLocationUpdates()
        } else {
            viewModelScope.launch { requestLocationPermission(this@WeatherViewModel, activity) }
        }
    }

    /** The device's last known position, when location is allowed and a provider has one. */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        if (!LocationPermissions.hasLocationPermission(application)) return
        val manager = application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val location = manager.getProviders(true)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time } ?: return
        val device = LastLocation(isCurrentLocation = true, latitude = location.latitude, longitude = location.longitude,
            address = lastLocation?.address)
        lastLocation = device
        // The place's name (the geocoder): WeatherScreenLambda 4 keeps it and reloads, 5 logs the failure and shows the cache.
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (withContext(coroutineDispatcher.io) { getGeoCoderLocationUseCase.run(device) } as Either<GeoData>).fold(
                { WeatherScreenLambda(this@WeatherViewModel, 4).invoke(it) }, { WeatherScreenLambda(this@WeatherViewModel, 5).invoke(it) })
        }
    }

    fun onGpsEnabled() {
        startLocationUpdates()
        forceRefresh = true
        checkLocationAndRefresh()
    }

    fun onGpsDisabled() {
        storeValue("platform_weather_screen_gps_disabled")
    }

    /**
     * Weather for the known place, else the stored one, else the place the geo cloud function
     * gives for this device (WeatherScreenLambda 15 / 16).
     */
    fun checkLocationAndRefresh() {
        viewModelScope.launch {
            val known = lastLocation?.takeIf { it.isNotEmpty() } ?: locationRepository.readLastLocation()?.takeIf { it.isNotEmpty() }
            if (known != null) {
                WeatherScreenLambda(this@WeatherViewModel, 12).invoke(known)
                return@launch
            }
            val geo = call { geoCodeService.fetchGeoCode(app.weather3.cacheControl(forceRefresh)) }
            if (geo is Either.Error<*>) stateLiveData.value = true
            geo.fold({ WeatherScreenLambda(this@WeatherViewModel, 15).invoke(it) },
                { WeatherScreenLambda(this@WeatherViewModel, 16).invoke(it) })
        }
    }

    fun reload() {
        forceRefresh = true
        checkLocationAndRefresh()
    }

    /** Time zone first (TimezoneLambda), which then starts the weather query. */
    fun loadForecastData() {
        val location = lastLocation ?: return
        val param = WeatherQueryParam(location.latitude, location.longitude, forceRefresh)
        forceRefresh = false
        viewModelScope.launch {
            call { getTimezoneInfoUseCase(param) }.fold(
                { TimezoneLambda(this@WeatherViewModel, param, 0).invoke(it) },
                { TimezoneLambda(this@WeatherViewModel, param, 1).invoke(it) })
        }
    }

    /** Shows what the cache holds when nothing can be fetched. */
    fun loadCachedData() {
        getFromCacheUseCase.execute(viewModelScope, listOf("current_weather_data", "hourly_weather_data",
            "daily_weather_data", "air_quality_data", "sun_moon_data"), { items ->
            items.forEach { item ->
                @Suppress("UNCHECKED_CAST")
                when (val value = item.value) {
                    is CurrentWeatherSummary -> currentWeatherSource.value = value
                    is app.weather.model.HourlyCacheItem -> hourlyForecastSource.value = value.list as List<HourlyForecast>
                    is DailyCacheItem -> dailyForecastSource.value = value.list as List<DailyWeatherSummaryItemData>
                    is AqiDetailUiModel -> airPollutionSource.value = value
                    is SunMoonInfo -> sunTimesSource.value = value
                }
            }
        }, {})
    }

    /** Weather alerts: the weather service has no alerts endpoint, so the list is empty. */
    fun loadAlerts() {
        loadingView.postValue(Result.success(emptyList()))
    }

    /** The in-feed ad slot: InfeedAdCoroutine posts its AdConfig, or null when no ad is shown. */
    fun loadMessages() {
        viewModelScope.launch { infeedAdCoroutine(this@WeatherViewModel) }
    }

    fun onAirQualityClicked() {
        storeValue("platform_weather_screen_aqi_click")
    }

    /** The workspace position recorded for a widget (pref `weather_widget_id_workspace_position`, JSON map). */
    suspend fun loadWidgetPosition(appWidgetId: Int): Int? {
        val json = (PreferencesAccess.getStore() as PreferenceStore).readString("weather_widget_id_workspace_position", "")
        if (json.isEmpty()) return null
        return runCatching { org.json.JSONObject(json).optInt(appWidgetId.toString(), -1).takeIf { it != -1 } }.getOrNull()
    }

    /** Asks the weather widgets to redraw. */
    fun updateWidgets() {
        val component = ComponentName(application.packageName,
            "com.android.weather.presentation.widget.widgetprovider.WidgetProvider")
        val ids = AppWidgetManager.getInstance(application)?.getAppWidgetIds(component) ?: return
        if (ids.isEmpty()) return
        application.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
    }

    /** Runs a request off the main thread through the app's SafeApiCall (one try); a failure is its Either.Error. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> call(block: suspend () -> T): Either<T> =
        SafeApiCall.call(1, 0, { withContext(coroutineDispatcher.io) { block() } }, { value: Any? -> value }) as Either<T>
}

/** A request's answer to [onValue], or its failure to [onFailure]. */
internal inline fun <T> Either<T>.fold(onValue: (T) -> Unit, onFailure: (IFailure) -> Unit) = when (this) {
    is Either.Success -> onValue(successVal)
    is Either.Error<*> -> onFailure(errorVal)
}

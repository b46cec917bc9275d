/*
 * Opens a weather page from intent extras: the extras build a repository, the repository supplies
 * a provider for WeatherViewModel, and a one-entry factory hands that view model to this activity.
 * onCreate wires the view model's LiveData sources to the update methods, and each update method
 * fills one section of the WeatherMainBinding layout or hides it. homeViewModel is the shared
 * state that almost every method reads, so it has to be set in onCreate before the lifecycle
 * callbacks and click handlers run. onResume registers widgetUpdater as a receiver and onPause
 * unregisters it, so the two calls stay paired. The first non-empty hourly forecast starts message
 * loading, and a current-weather summary starts alert loading.
 */
package com.android.weather.presentation.ui.home

import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.ads.AdConfig
import app.ads.AdUtils
import app.base.BaseActivity
import com.android.weather.presentation.ui.customview.WeatherInfoView
import app.connectivity.CommonUtils
import app.weather.databinding.WeatherMainBinding
import app.datastore.PreferencesAccess
import factory.WeatherRepositoryFactory
import app.viewmodel.DaggerViewModelFactory as WeatherViewModelFactory
import helpers.hideView
import helpers.showView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import weather.model.AqiDetailUiModel
import weather.model.CurrentWeatherSummary
import weather.model.DailyWeatherSummaryItemData as DailyForecastItem
import weather.model.HourlyForecast as HourlyForecastItem
import weather.model.SunMoonInfo
import resources.LocationPermissions
import app.weather4.WeatherViewModel
import app.weather4.locationPermissionCoroutine
import java.util.Collections
import ui.callbacks.WeatherInfoListener

/**
 * The class relies on onCreate finishing early when no repository can be built, which leaves
 * homeViewModel unset.
 */
class WeatherInfoActivity : BaseActivity() {

    lateinit var viewModelFactory: WeatherViewModelFactory
    /**
     * This is assigned only after the repository check in onCreate passes, and onDestroy checks
     * isInitialized before it reads the field.
     */
    lateinit var homeViewModel: WeatherViewModel
    val lazyState = lazy { }
    /**
     * Pull-to-refresh sets this to false before it calls checkConnectionAndRefresh.
     */
    var isCreated = false

    /**
     * The callback is added to onBackPressedDispatcher with this activity as owner, so it is tied
     * to the activity's lifecycle.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@WeatherInfoActivity.finish()
        }
    }

    /**
     * The refresh handler sets forceRefresh before calling checkLocationAndRefresh, so the flag is
     * already in place when the check runs.
     */
    val infoViewListener = object : WeatherInfoView.InfoViewListener {
        override fun onRefreshClicked() {
            homeViewModel.forceRefresh = true
            homeViewModel.checkLocationAndRefresh()
        }

        override fun onRadarClicked() {
            CommonUtils.trackEvent("Homescreen_radar_clicked")
        }
    }

    /** BaseActivity shows errorLayout while stateLiveData is true (a failed load) and hides it again. */
    override val viewModel: app.base.BaseViewModel? get() = homeViewModel
    /**
     * The action bar root is also the view that the offline branch and the permission-denied
     * branch show.
     */
    override val errorLayout: View? get() = (binding as WeatherMainBinding).actionBar.root

    /**
     * Each read of this getter inflates a new WeatherMainBinding.
     */
    override val dataBinding: ViewBinding
        get() = WeatherMainBinding.inflate(layoutInflater)

    /** The weather icon's tap (resources.WeatherClickListener mode 1): the page's icon handling. */
    fun handleInfoClick() = infoViewListener.onRadarClicked()

    /**
     * A refresh runs only when a monitor exists and reports a connection, so a null networkMonitor
     * is handled as offline. The action bar's second text and pull-to-refresh both call this
     * method.
     */
    fun checkConnectionAndRefresh() {
        val networkMonitor = homeViewModel.networkMonitor
        if (networkMonitor != null && networkMonitor.isConnected()) {
            homeViewModel.forceRefresh = true
            homeViewModel.checkLocationAndRefresh()
        } else {
            // No connection: show the offline layout instead of refreshing
            val appBar = (binding as WeatherMainBinding).actionBar.root
            appBar.showView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        postponeEnterTransition()
        super.onCreate(savedInstanceState)
        // Any missing string extra becomes an empty string rather than null before it is passed to
        // the factory.
        val builder = WeatherRepositoryFactory.createRepository(
            application,
            intent.getStringExtra("app_scheme") ?: "",
            authToken = intent.getStringExtra("auth_token")?: "",
            weatherBaseURL = intent.getStringExtra("weather_base_url") ?: "",
            internalStorageAPIBaseURL = intent.getStringExtra("cloud_function_url") ?: "",
        )
        // On a null repository the method returns at once, so none of the steps below can touch
        // the unset homeViewModel.
        if (builder == null) {
            finish()
            return
        }
        // The factory map holds a single entry, so this factory can create only WeatherViewModel.
        viewModelFactory =
            WeatherViewModelFactory(
                Collections.singletonMap(
                    WeatherViewModel::class.java,
                    builder.getViewModelProvider()
                )
            )
        // The provider is scoped to this activity, so a recreated activity gets back the same view
        // model instance.
        homeViewModel = ViewModelProvider(this, viewModelFactory).get(
            WeatherViewModel::class.java
        )
        // An id of -1 is the default that means the intent carried no widget id.
        val appWidgetId = intent.getIntExtra("appwidget_id", -1)
        if (appWidgetId == -1) {
            // Not opened from a widget
            homeViewModel.widgetPosition = 0
        } else {
            // The widget position is loaded from the widget id on the IO dispatcher, off the main
            // thread.
            homeViewModel.viewModelScope.launch(Dispatchers.IO) {
                homeViewModel.widgetPosition = homeViewModel.loadWidgetPosition(appWidgetId)
            }
        }
        // Two observers call updateCurrentWeather: this one passes the summary directly, and the
        // currentWeatherData observer below re-reads currentWeatherSource.value.
        homeViewModel.currentWeatherSource.observe(this, Observer { summary ->
            updateCurrentWeather(summary)
        })
        // A non-null update first calls widgetUpdater.onReceive with an empty Intent and then
        // calls updateWidgets.
        homeViewModel.updateCallbacks.observe(this, Observer { update ->
            update?.let {
                homeViewModel.widgetUpdater.onReceive(this, Intent())
                homeViewModel.updateWidgets()
            }
        })
        // weatherMediator and hourlyForecastSource both feed updateHourlyForecast, so whichever
        // emits last sets the list.
        homeViewModel.weatherMediator.observe(this, Observer {
            updateHourlyForecast(it)
        })
        homeViewModel.currentWeatherData.observe(
            this,
            Observer { _ ->
                updateCurrentWeather(homeViewModel.currentWeatherSource.value)
            }
        )
        homeViewModel.sunTimesSource.observe(this, Observer { sunTimes ->
            updateSunMoon(sunTimes)
        })
        homeViewModel.hourlyForecastSource.observe(this, Observer { items ->
            updateHourlyForecast(items)
        })
        homeViewModel.airPollutionSource.observe(this, Observer { aqi ->
            updateAirQuality(aqi)
        })
        homeViewModel.forecastView.observe(this, Observer {
            updateDailyForecast(it)
        })
        // A null loading result is ignored.
        homeViewModel.loadingView.observe(this, Observer { result ->
            if (result == null) {
                return@Observer
            }
            result.onSuccess {
            }.onFailure {
            }
        })
        // The !! throws if the layout has no weather_infeed_ad_container view. Any non-null value
        // that is not an AdConfig fails the safe cast and leaves the container unchanged.
        homeViewModel.messageView.observe(this, Observer { data ->
            val adContainer = (binding as WeatherMainBinding).root.findViewById<FrameLayout>(com.android.weather.R.id.weather_infeed_ad_container)!!
            if (data == null) {
                adContainer.hideView() // no ad for the page: InfeedAdCoroutine's null clears it
                return@Observer
            }
            // The in-feed ad (InfeedAdCoroutine's AdConfig) goes in its container as the world clock's ad row does.
            (data as? AdConfig)?.let { AdUtils.loadAdIntoContainer(adContainer, it, it.isPreLoadingEnabled, true, false, false) }
        })
        // These event names select which cached items the use case loads. On success the callback
        // logs the loaded event names, and on failure it logs the throwable.
        val events = listOf(
            "current_weather_data", "hourly_weather_data",
            "daily_weather_data", "air_quality_data", "sun_moon_data"
        )
        homeViewModel.getFromCacheUseCase.execute(
            homeViewModel.viewModelScope, events, {
                Log.e("DashboardViewModel", "Cached items loaded: ${it.joinToString { it.eventName }}")
            }, {
                Log.e("DashboardViewModel", "Failed to load cached items", it)
            })
        homeViewModel.initLocationProvider(this)
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        (binding as WeatherMainBinding).weatherInfo.setListener(infoViewListener)
        (binding as WeatherMainBinding).weatherInfo.holder = WeatherInfoListener(this)
        (binding as WeatherMainBinding).actionBar.secondText.setOnClickListener { checkConnectionAndRefresh() }
        (binding as WeatherMainBinding).actionBar.firstText.setOnClickListener {
            finish()
        }
        (binding as WeatherMainBinding).backgroundImage.setOnClickListener {
            finish()
        }
        (binding as WeatherMainBinding).airQualityLayout.container.setOnClickListener {
            homeViewModel.onAirQualityClicked()
        }
        (binding as WeatherMainBinding).refreshLayout.setOnRefreshListener {
            isCreated = false
            checkConnectionAndRefresh()
        }
        // Before the first refresh, the four forecast and info sections are hidden, and each
        // update method shows its own section again once data arrives.
        homeViewModel.storeValue("platform_weather_screen_open")
        (binding as WeatherMainBinding).hourlyForecast.hideView()
        (binding as WeatherMainBinding).dailyForecast.hideView()
        (binding as WeatherMainBinding).infoLayout.root.hideView()
        (binding as WeatherMainBinding).airQualityLayout.root.hideView()
        // The refresh starts after all observers are attached and the sections are hidden, so the
        // first results land in views that are already prepared.
        homeViewModel.checkLocationAndRefresh()
    }

    /**
     * A null model hides the section. Otherwise the AQI is shown with a leading space, so an aqi
     * of 42 appears as " 42".
     */
    fun updateAirQuality(it: AqiDetailUiModel?) {
        val view = (binding as WeatherMainBinding).airQualityLayout
        if (it == null) view.root.hideView()
        else {
            view.root.showView()
            view.summaryText.text = " ${it.aqi}"
            view.airQualityView.run {
                // The view is invalidated before the needle moves; updateAirQuality is given both the
                // angle and the AQI value.
                invalidate()
                updateAirQuality(it.needleAngle, it.aqi)
            }
        }
    }

    /**
     * A null list leaves the section as it is, an empty list sets it to GONE, and seven items make
     * it VISIBLE with those seven rows.
     */
    fun updateDailyForecast(it: List<DailyForecastItem>?) {
        if (it != null) {
            (binding as WeatherMainBinding).dailyForecast.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            (binding as WeatherMainBinding).dailyForecast.setData(it)
        }
    }

    override fun onDestroy() {
        // A null widgetPosition makes the safe call return null, and null != true holds, so the
        // event is tracked with null. A position of 0 is tracked as 0, and -1 is skipped.
        if (::homeViewModel.isInitialized && homeViewModel.widgetPosition?.equals(-1) != true)
            CommonUtils.trackEvent(EVENT_SCREEN_OPEN, homeViewModel.widgetPosition)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // This removes the receiver that onResume registered.
        unregisterReceiver(homeViewModel.widgetUpdater)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled here; results for any other code are passed only to the
        // superclass.
        if (requestCode == 100) {
            if (LocationPermissions.hasLocationPermission(homeViewModel.application)) {
                homeViewModel.startLocationUpdates()
                homeViewModel.storeValue("platform_weather_screen_location_permission_granted")
            } else {
                homeViewModel.storeValue("platform_weather_screen_location_permission_denied")
                // On denial the permission coroutine is launched, and the action bar root is shown
                // on the main dispatcher.
                homeViewModel.viewModelScope.launch { locationPermissionCoroutine() }
                homeViewModel.viewModelScope.launch(Dispatchers.Main) {
                    val locationButton = (binding as WeatherMainBinding).actionBar.root
                    locationButton.showView()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The filter listens for two actions: LocationManager's providers-changed broadcast and
        // Intent's provider-changed broadcast.
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        intentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED)
        // ContextCompat applies the exported flag on every API level, and the receiver is the same
        // widgetUpdater that the updateCallbacks observer calls directly.
        ContextCompat.registerReceiver(
            this,
            homeViewModel.widgetUpdater,
            intentFilter,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onStop() {
        // refresh_widget is saved as true on every stop, before the superclass call.
        PreferencesAccess.saveBoolean("refresh_widget", true)
        super.onStop()

    }

    /**
     * Any non-null list makes the section visible, even an empty one. Messages are requested only
     * when the list has items and messageView holds no value yet.
     */
    fun updateHourlyForecast(it: List<HourlyForecastItem>?) {
        if (it != null) {
            (binding as WeatherMainBinding).hourlyForecast.run {
                setData(it)
                visibility = View.VISIBLE
            }
            // Messages are loaded once, after the first non-empty forecast
            if(it.isNotEmpty() &&  homeViewModel.messageView.value == null)
                homeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    homeViewModel.loadMessages()
                }

        }
    }

    /**
     * For example, with sunrise at 06:00, sunset at 18:00 and the time now 20:00, currentTime is
     * clamped to 18:00. displayTime copies it, then updateArc and invalidate redraw the arc.
     */
    fun updateSunMoon(sunMoonInfo: SunMoonInfo?) {
        val view = (binding as WeatherMainBinding).infoLayout
        if (sunMoonInfo != null) {
            view.root.showView()
            view.sunriseView.text = sunMoonInfo.sunriseText
            view.sunsetView.text = sunMoonInfo.sunsetText
            val sunrise = sunMoonInfo.sunriseMillis
            view.arcView.run {
                this.sunrise = sunrise
                sunset = sunMoonInfo.sunsetMillis
                currentTime = System.currentTimeMillis()
                // Keep the arc position between sunrise and sunset
                if (currentTime > sunset) {
                    currentTime = sunset
                } else if (currentTime < sunrise) {
                    currentTime = sunrise
                }
                displayTime = currentTime
                updateArc()
                invalidate()
            }
        } else {
            view.root.hideView()
        }
    }

    /**
     * setWeatherInfo receives the summary even when it is null. The title and the alert loading
     * need a non-null summary, and alerts load on the IO dispatcher only while loadingView holds
     * no value.
     */
    fun updateCurrentWeather(summary: CurrentWeatherSummary?) {
        (binding as WeatherMainBinding).weatherInfo.setWeatherInfo(summary)
        if(summary != null) {
            (binding as WeatherMainBinding).titleText.text = summary.location
            if (homeViewModel.loadingView.value == null) {
                homeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    homeViewModel.loadAlerts()
                }
            }
        }
    }


    companion object {
        /**
         * onDestroy sends this event with the widget position.
         */
        private const val EVENT_SCREEN_OPEN = "Homescreen_viewed"
    }
}

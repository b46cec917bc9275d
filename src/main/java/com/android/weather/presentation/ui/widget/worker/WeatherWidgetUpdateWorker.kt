/*
 * Refreshes one home-screen weather widget in the background. doWork hands the work, on the IO
 * dispatcher, to an imported updateWidget helper. fetchLastLocation and fetchGeoData each get a
 * LastLocation from their own source and pass it to updateWithLocation, which picks the
 * temperature unit, calls weatherService and draws the result. Each failure branch ends in
 * updateNoInternet, whose flag chooses between the offline message and the loading error. Drawing
 * always goes through the member updateWidget, which targets the widget id from the input data.
 */
package com.android.weather.presentation.ui.widget.worker

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.weather.model.QueryParam as CallbackHolder
import com.android.weather.domain.models.CurrentWeatherData
import com.android.weather.domain.models.GeoData
import com.android.weather.domain.models.LastLocation
import com.android.weather.domain.models.WeatherQueryParam
import com.android.weather.presentation.widget.widgetprovider.WidgetProvider
import app.connectivity.ConnectivityTracker
import extensions.toLastLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.GetIpBaseLocationUseCase as GeoDataFetcher
import location.GetAppLocationUseCase as LastLocationReader
import com.app.retrofit.network.response.Either
import mappers.mapToCurrentWeatherUiModel
import weather.model.TemperatureUnit
import units.ImperialCountries
import weather.WeatherService
import widgetstate.WidgetUiState
import app.widget.worker.updateWidget

class WeatherWidgetUpdateWorker(
    internal val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    /**
     * Read by every failure branch to choose the offline message; when this var is null, the `==
     * true` checks fail and failures are shown as no internet.
     */
    internal var connectivityTracker: ConnectivityTracker? =
        ConnectivityTracker(context)


    override suspend fun doWork(): Result {
        // The Result comes from the imported updateWidget helper that receives this worker, not
        // from the member updateWidget below, which returns Unit.
        return withContext(Dispatchers.IO) { updateWidget(this@WeatherWidgetUpdateWorker) }
    }

    internal suspend fun fetchLastLocation(
        lastLocationReader: LastLocationReader?,
        weatherService: WeatherService?
    ) {
        // A missing reader ends here with the generic loading error rather than the offline
        // message.
        val reader = lastLocationReader ?: run {
            updateNoInternet(false)
            return
        }

        // The reader runs with a null argument, and its result is cast to Either<*>; a result of
        // any other type throws ClassCastException here.
        val result = reader.run(null) as Either<*>

        if (result.isSuccess()) {
            val location = result.successValue<LastLocation>() ?: run {
                updateNoInternet(false)
                return
            }
            // The Result from updateWithLocation is dropped, so its retry request does not leave
            // this method.
            updateWithLocation(location, weatherService)
        } else {
            // A failure shows the offline message only when the tracker does not report a
            // connection: a failed read while connected gives the loading error, and the same
            // failure with the tracker null or disconnected gives noInternet true.
            if (connectivityTracker?.isConnectedToNetwork2() == true) {
                updateNoInternet(false)
            } else {
                updateNoInternet(true)
            }
        }
    }

    internal suspend fun fetchGeoData(
        geoDataFetcher: GeoDataFetcher?,
        weatherService: WeatherService?
    ) {
        val fetcher = geoDataFetcher ?: run {
            updateNoInternet(false)
            return
        }

        // This follows the same flow as fetchLastLocation, but the GeoData's geo is converted with
        // toLastLocation before use.
        val result = fetcher.run(CallbackHolder(false, 2)) as Either<*>

        if (result.isSuccess()) {
            val geoData = result.successValue<GeoData>() ?: run {
                updateNoInternet(false)
                return
            }
            updateWithLocation(geoData.geo.toLastLocation(), weatherService)
        } else {
            if (connectivityTracker?.isConnectedToNetwork2() == true) {
                updateNoInternet(false)
            } else {
                updateNoInternet(true)
            }
        }
    }

    private suspend fun updateWithLocation(
        location: LastLocation,
        weatherService: WeatherService?
    ): Result {
        val countryCode= location.countryCode
        // Imperial is used only when the country code is in ImperialCountries.countries; any other
        // code gives metric.
        val tempUnit =
                if (ImperialCountries.countries.contains(
                        countryCode
                    )) TemperatureUnit.UNIT_IMPERIAL else TemperatureUnit.UNIT_METRIC

        val params = WeatherQueryParam(location.latitude, location.longitude)

        val result = weatherService?.invoke(params)
  
        if (result != null) {
            return if (result.isSuccess()) {
                // If successValue is null, weather stays null and buildWidgetViews falls back to
                // the loading error even though showWeather is true.
                val currentWeatherUiModel =
                    result.successValue<CurrentWeatherData>()?.mapToCurrentWeatherUiModel(tempUnit)
                updateWidget(
                    WidgetUiState(
                        weather = currentWeatherUiModel,
                        showWeather = true
                    ),
                    WidgetProvider()
                )
                Result.success()
            } else {
                if (connectivityTracker?.isConnectedToNetwork2() == true) {
                    updateNoInternet(false)
                } else {
                    updateNoInternet(true)
                }
                // A failed weather call both draws an error state and asks WorkManager to retry.
                Result.retry()
            }
        } else {
            updateNoInternet(false)
            return Result.retry()
        }
    }

    private fun updateNoInternet(checkInternet: Boolean) {
        updateWidget(
            WidgetUiState(
                showWeather = false,
                noInternet = checkInternet
            ),
            WidgetProvider()
        )
    }

    internal fun updateWidget(uiState: WidgetUiState, provider: WidgetProvider) {
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)

        // The target comes from the input key widget_id; with the default 0, nothing is drawn.
        val widgetId = inputData.getInt("widget_id", 0)
        // Exceptions from building or pushing the views are caught, so a drawing failure does not
        // end the work with an error.
        try {
            if (widgetId != 0)
                appWidgetManager.updateAppWidget(
                    widgetId,
                    WidgetProvider.buildWidgetViews(context, uiState, widgetId)
                )
        } catch (e: Exception) {
            e.message
        }
    }

}

/*
 * Dispatches the weather screen's request callbacks by id. Success ids cast the argument to a
 * response model, then either set view model sources directly or launch a coroutine. Failure ids
 * send an IFailure to handleFailure, and geocoder results go to handleGeoData. Ids 0, 1 and the
 * else branch act as per-item mappers for hourly and daily lists, reading locationName as the zone
 * id and selectedTempUnit as the unit. Each branch relies on the caller passing the type its id
 * expects, since a mismatch throws ClassCastException.
 */
package app.weather4

import androidx.lifecycle.viewModelScope
import app.connectivity.CommonUtils
import app.icons.WeatherIconMapper
import app.temperature.TemperatureConverter
import app.utils.ResultUtils
import com.android.weather.domain.models.AirPollutionResponse
import com.android.weather.domain.models.CurrentWeatherData
import com.android.weather.domain.models.DailyInfo
import com.android.weather.domain.models.DailyWeatherData
import com.android.weather.domain.models.GeoData
import com.android.weather.domain.models.HourlyInfo
import com.android.weather.domain.models.HourlyWeatherData
import com.android.weather.domain.models.LastLocation
import com.app.retrofit.network.response.IFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import weather.model.CurrentWeatherSummary
import weather.model.DailyWeatherSummaryItemData
import weather.model.HourlyForecast
import weather.model.HumidityItem
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Callbacks of [WeatherViewModel] used by the weather screen requests; [id] selects which one runs.
 */
class WeatherScreenLambda(
    val viewModel: WeatherViewModel,
    val id: Int,
) : (Any?) -> Any? {

    /**
     * Only id 4 logs the geocoder success event; any other id (15 from invoke) does the same save,
     * assign and reload without logging. lastLocation is assigned before loadForecastData is
     * called.
     */
    fun handleGeoData(data: GeoData) {
        when (id) {
            4 -> {
                viewModel.logAnalyticsEvent("platform_weather_screen_geocoder_api_success")
                val location = ResultUtils.toLastLocation(data.geo)
                viewModel.locationRepository.saveLastLocation(viewModel.viewModelScope, location)
                viewModel.lastLocation = location
                viewModel.loadForecastData()
            }
            else -> {
                val location = ResultUtils.toLastLocation(data.geo)
                viewModel.locationRepository.saveLastLocation(viewModel.viewModelScope, location)
                viewModel.lastLocation = location
                viewModel.loadForecastData()
            }
        }
    }

    /**
     * Maps each failure id to its fallback. Air pollution (3) posts a null forecast, the geocoder
     * (5) logs and loads the cache, and current weather (7) clears the error source. Daily (9) and
     * hourly (11) set empty lists, 14 clears current weather, and any other id (16 from invoke)
     * loads cached data.
     */
    fun handleFailure(failure: IFailure) {
        when (id) {
            3 -> {
                viewModel.forecastSource.postValue(null)
                val errorMessage = failure.errorModel.errorMessage
                CommonUtils.trackEvent("platform_weather_screen_api_air_pollution", errorMessage ?: "")
            }
            5 -> {
                viewModel.logAnalyticsEvent(
                    "platform_weather_screen_geocoder_api_failure",
                    failure.errorModel.errorMessage
                )
                viewModel.loadCachedData()
            }
            7 -> {
                viewModel.errorSource.value = null
                val errorMessage = failure.errorModel.errorMessage
                CommonUtils.trackEvent("platform_weather_screen_api_current_weather", errorMessage ?: "")
                // Only an UnknownHostException sets updateCallbacks to true; any other exception
                // just tracks the event.
                if (failure.errorModel.exception is UnknownHostException) {
                    viewModel.updateCallbacks.value = true
                }
            }
            9 -> {
                viewModel.dailyForecastSource.value = emptyList()
                val errorMessage = failure.errorModel.errorMessage
                CommonUtils.trackEvent("platform_weather_screen_api_daily_forecast", errorMessage ?: "")
            }
            11 -> {
                viewModel.hourlyForecastSource.value = emptyList()
                val errorMessage = failure.errorModel.errorMessage
                CommonUtils.trackEvent("platform_weather_screen_api_hourly_forecast", errorMessage ?: "")
            }
            // Id 14 clears the current weather and tracks no event.
            14 -> viewModel.currentWeatherSource.value = null
            else -> viewModel.loadCachedData()
        }
    }

    /**
     * Returns a value only for the mapper ids 0, 1 and else; every other branch returns Unit, so
     * callers must know which id they built before using the result.
     */
    override fun invoke(o: Any?): Any? {
        // Icon resource used by both the hourly and daily mappers whenever weatherList is empty.
        val defaultIcon = 2131231264
        return when (id) {
            0 -> {
                val info = o as HourlyInfo
                val zone = ResultUtils.getTimeZone(viewModel.locationName)
                val forecastMillis = ResultUtils.toLocalMillis(info.timeOfForecast)
                val forecastTime = Calendar.getInstance(zone)
                forecastTime.timeInMillis = forecastMillis
                // Calendar.after compares absolute instants, so the result is true only when the
                // forecast time is strictly later than now. An entry one hour ahead gives true,
                // and one at the same millisecond gives false.
                forecastTime.after(Calendar.getInstance(zone))
            }
            1 -> {
                val info = o as HourlyInfo
                val unit = viewModel.selectedTempUnit
                val timezone = viewModel.locationName
                val date = Date(ResultUtils.toLocalMillis(info.timeOfForecast))
                // With upper-casing, "h aa" yields hour labels such as "3 PM".
                val time = ResultUtils.formatTime(timezone, "h aa", info.timeOfForecast).uppercase(Locale.ROOT)
                val minTemp = TemperatureConverter.toTemperature(info.main.tempMin)
                // toTemperature is called twice per field: one result is kept as is and the other
                // goes through converted(), and HourlyForecast receives both.
                val convertedMinTemp = TemperatureConverter.toTemperature(info.main.tempMin).converted()
                val maxTemp = TemperatureConverter.toTemperature(info.main.tempMax)
                val convertedMaxTemp = TemperatureConverter.toTemperature(info.main.tempMax).converted()
                // Only the first weather entry picks the icon.
                val icon = if (info.weatherList.isNotEmpty()) {
                    WeatherIconMapper.getWeatherIcon(info.weatherList[0], null).iconRes
                } else {
                    defaultIcon
                }
                val feelsLike = TemperatureConverter.toTemperature(info.main.feelsLike)
                val convertedFeelsLike = TemperatureConverter.toTemperature(info.main.feelsLike).converted()
                val temperature = TemperatureConverter.toTemperature(info.main.temperature)
                val convertedTemperature = TemperatureConverter.toTemperature(info.main.temperature).converted()
                HourlyForecast(
                    date, time, convertedMinTemp, minTemp, convertedMaxTemp, maxTemp, icon, unit,
                    feelsLike, convertedFeelsLike, temperature, convertedTemperature
                )
            }
            2 -> {
                val airPollutionResponse = o as AirPollutionResponse
                // Only the first list entry supplies aqi (stored in lastErrorCode) and pm2_5
                // (stored in lastAccuracy) before the air-quality calculation launches on
                // default2. An empty list posts a null forecast, just like failure id 3.
                if (airPollutionResponse.list.isNotEmpty()) {
                    viewModel.lastErrorCode = airPollutionResponse.list[0].main.aqi
                    viewModel.lastAccuracy = airPollutionResponse.list[0].components.pm2_5
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.default2) {
                        calcAirQualityCoroutine(viewModel)
                    }
                } else {
                    viewModel.forecastSource.postValue(null)
                }
                Unit
            }
            3 -> {
                handleFailure(o as IFailure)
                Unit
            }
            4 -> {
                handleGeoData(o as GeoData)
                Unit
            }
            5 -> {
                handleFailure(o as IFailure)
                Unit
            }
            6 -> {
                val currentWeatherData = o as CurrentWeatherData
                // The raw data is set before the load coroutine is launched on the io dispatcher.
                viewModel.currentWeatherData.value = currentWeatherData
                viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                    currentWeatherLoadCoroutine(currentWeatherData, viewModel)
                }
                Unit
            }
            7 -> {
                handleFailure(o as IFailure)
                Unit
            }
            8 -> {
                val dailyForecast = o as DailyWeatherData
                viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.default2) {
                    dailyForecastUpdateCoroutine(dailyForecast, viewModel)
                }
                // The daily update is launched in every case, but a stale response also schedules
                // a delayed refresh, only when a location client exists and reports network.
                if (dailyForecast.staleResponse) {
                    val locationClient = viewModel.locationClient
                    if (locationClient != null && locationClient.isConnectedToNetwork2()) {
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            weatherDelayedRefreshCoroutine(viewModel)
                        }
                    }
                }
                Unit
            }
            9 -> {
                handleFailure(o as IFailure)
                Unit
            }
            10 -> {
                val hourlyForecast = o as HourlyWeatherData
                // Launched on viewModelScope's default main dispatcher so the coroutine can set
                // hourlyForecastSource.value after its Default-dispatcher work.
                viewModel.viewModelScope.launch { hourlyWeatherLoadCoroutine(hourlyForecast, viewModel) }
                Unit
            }
            11 -> {
                handleFailure(o as IFailure)
                Unit
            }
            12 -> {
                // Uses a stored LastLocation directly, reloading forecasts as handleGeoData does
                // but without saving it again.
                val location = o as LastLocation
                viewModel.lastLocation = location
                viewModel.loadForecastData()
                Unit
            }
            13 -> {
                // The cast accepts null, so a null summary clears the current weather source.
                viewModel.currentWeatherSource.value = o as CurrentWeatherSummary?
                Unit
            }
            14 -> {
                handleFailure(o as IFailure)
                Unit
            }
            15 -> {
                handleGeoData(o as GeoData)
                Unit
            }
            16 -> {
                handleFailure(o as IFailure)
                Unit
            }
            else -> {
                // Builds one daily row: a humidity label with the raw humidity, a day name, the
                // first weather entry's icon and description, and the min and max temperatures.
                val info = o as DailyInfo
                val humidityLabel = viewModel.context.getString(2132017756)
                val humidity = info.humidity.toString()
                val humidityItem = HumidityItem(humidityLabel, humidity)
                val unit = viewModel.selectedTempUnit
                val timezone = viewModel.locationName
                val zone = ResultUtils.getTimeZone(timezone)
                val forecastMillis = ResultUtils.toLocalMillis(info.timeOfForecast)
                val forecastDay = Calendar.getInstance(zone)
                forecastDay.timeInMillis = forecastMillis
                val today = Calendar.getInstance(zone)
                val sameYear = today.get(Calendar.YEAR) == forecastDay.get(Calendar.YEAR)
                // DAY_OF_YEAR is compared only within the same year. With today at day 100, a
                // forecast on day 100 gives "Today", day 101 gives "Tomorrow", and day 102 gives
                // the weekday name. A forecast on 1 January seen from 31 December fails the
                // same-year test and gets the weekday name.
                val dayOffset = forecastDay.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
                val dayName = if (sameYear && dayOffset == 0) {
                    "Today"
                } else if (sameYear && dayOffset == 1) {
                    "Tomorrow"
                } else {
                    // The weekday name follows the device default locale but the location's zone.
                    val format = SimpleDateFormat("EEEE", Locale.getDefault())
                    format.timeZone = zone
                    format.format(Date(forecastMillis))
                }
                val icon = if (info.weatherList.isNotEmpty()) {
                    WeatherIconMapper.getWeatherIcon(info.weatherList[0], null).iconRes
                } else {
                    defaultIcon
                }
                val description = if (info.weatherList.isNotEmpty()) {
                    // Only the first character is capitalised, so "light rain" becomes "Light
                    // rain".
                    info.weatherList[0].description.replaceFirstChar { it.uppercase() }
                } else {
                    ""
                }
                val minTemp = TemperatureConverter.toTemperature(info.temp.min)
                val convertedMinTemp = TemperatureConverter.toTemperature(info.temp.min).converted()
                val maxTemp = TemperatureConverter.toTemperature(info.temp.max)
                val convertedMaxTemp = TemperatureConverter.toTemperature(info.temp.max).converted()
                DailyWeatherSummaryItemData(
                    dayName, description, icon, minTemp, convertedMinTemp, maxTemp, convertedMaxTemp,
                    info, humidityItem, false, unit
                )
            }
        }
    }
}

/*
 * Builds the hourly forecast list on the Default dispatcher, then publishes it to the view model's
 * hourly source, caching it only when the list has entries.
 */
package app.weather4

import com.android.weather.domain.models.HourlyWeatherData
import app.weather.model.HourlyCacheItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun hourlyWeatherLoadCoroutine(it: HourlyWeatherData, viewModel: WeatherViewModel) {
    val hourlyForecastList = withContext(Dispatchers.Default) {
        hourlyDataFlowCoroutine(it, viewModel)
    }
    // An empty list still reaches hourlyForecastSource below but never overwrites the cached
    // "hourly_weather_data" entry.
    if (hourlyForecastList.isNotEmpty()) {
        viewModel.cacheResult("hourly_weather_data", HourlyCacheItem(hourlyForecastList))
    }
    viewModel.hourlyForecastSource.value = hourlyForecastList
}

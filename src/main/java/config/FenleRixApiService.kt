package config

import android.app.Application
import app.abtest.FeatureFlags
import com.android.weather.domain.models.CurrentWeatherData
import com.welrovan.android.fenlerix.domain.models.Currently
import com.welrovan.android.fenlerix.domain.models.WeatherInfoResponse
import factory.WeatherRepositoryFactory
import com.android.weather.domain.models.WeatherQueryParam
import forecast.GetCurrentForecastUseCase

/**
 * The clock app's weather API service (app/di3/RepositoryProvider id 1's fenleRixApiService): the
 * current conditions at the latitude and longitude asked, through the weather graph's repository
 * (GetCurrentForecastUseCase: the weather service's currentWeather at the remote-config
 * weather_base_url, not from the HTTP cache), in the shape the world clock rows read.
 */
class FenleRixApiService(private val application: Application) : RepositoryConfig {

    /** The current-weather use case of the weather graph (its WeatherRepository), as the page and the widget use. */
    private val currentForecast: GetCurrentForecastUseCase by lazy {
        WeatherRepositoryFactory.createRepository(
            application, "", "", FeatureFlags.getString("weather_base_url"), FeatureFlags.getString("cloud_function_url"),
        )!!.currentForecastProvider.get() as GetCurrentForecastUseCase
    }

    override suspend fun execute(params: Map<*, *>): Any? {
        val query = WeatherQueryParam(params["latitude"].toString().toDouble(), params["longitude"].toString().toDouble(), true)
        val data: CurrentWeatherData = currentForecast(query)
        val weather = data.weather.firstOrNull()
        // The service answers in °F; the rows take °C.
        return WeatherInfoResponse(Currently(weather?.description, weather?.let { iconKey(it.icon) }, (data.main.temperature - 32) * 5 / 9))
    }

    /** The service's condition code (e.g. "10n") as a key of app.clock.WeatherIconMap. */
    private fun iconKey(code: String): String {
        val night = code.endsWith("n")
        return when (code.take(2)) {
            "01" -> if (night) "clear-night" else "clear-day"
            "02", "03" -> if (night) "partly-cloudy-night" else "partly-cloudy-day"
            "04" -> "cloudy"
            "11" -> "thunderstorm"
            "13" -> "snow"
            "50" -> "fog"
            else -> "rain"
        }
    }
}

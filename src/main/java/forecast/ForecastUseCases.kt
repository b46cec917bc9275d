package forecast

import app.weather2.WeatherRepository
import app.weather3.cacheControl
import app.weather3.queryMap
import com.android.weather.domain.models.CurrentWeatherData
import com.android.weather.domain.models.DailyWeatherData
import com.android.weather.domain.models.HourlyWeatherData
import com.android.weather.domain.models.WeatherQueryParam
import retrofit2.HttpException
import weatherdata.CurrentWeatherModel

/** GET currentWeather for the coordinates. */
class GetCurrentForecastUseCase(val currentWeatherModel: CurrentWeatherModel) {
    suspend operator fun invoke(param: WeatherQueryParam): CurrentWeatherData =
        (currentWeatherModel as WeatherRepository).service.fetchCurrentWeather(cacheControl(param.refresh), queryMap(param))
}

/**
 * GET dailyForecast for the coordinates; an answer served from the HTTP cache without the network
 * (offline, within max-stale) is marked staleResponse, so the screen refreshes it once online.
 */
class GetDailyForecastUseCase(val currentWeatherModel: CurrentWeatherModel) {
    suspend operator fun invoke(param: WeatherQueryParam): DailyWeatherData {
        val response = (currentWeatherModel as WeatherRepository).service.fetchDailyForecast(cacheControl(param.refresh), queryMap(param))
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        body.staleResponse = response.raw().networkResponse == null && response.raw().cacheResponse != null
        return body
    }
}

/** GET hourlyForecast (3-hour steps) for the coordinates. */
class GetHourlyForecastUseCase(val currentWeatherModel: CurrentWeatherModel) {
    suspend operator fun invoke(param: WeatherQueryParam): HourlyWeatherData =
        (currentWeatherModel as WeatherRepository).service.fetchHourlyForecast(cacheControl(param.refresh), queryMap(param))
}

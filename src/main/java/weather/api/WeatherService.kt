package weather.api

import com.android.weather.domain.models.AirPollutionResponse
import com.android.weather.domain.models.CurrentWeatherData
import com.android.weather.domain.models.DailyWeatherData
import com.android.weather.domain.models.HourlyWeatherData
import com.android.weather.domain.models.TimezoneInfo
import app.network.W_2
import na.f_2
import na.i_2
import na.u_2

/**
 * Every call takes its Cache-Control header and query values from the caller.
 */
interface WeatherService {

    @f_2("currentWeather")
    suspend fun fetchCurrentWeather(
        @i_2("Cache-Control") cacheControl: String,
        @u_2 map: Map<String, Double>
    ): CurrentWeatherData

    @f_2("dailyForecast")
    suspend fun fetchDailyForecast(
        @i_2("Cache-Control") cacheControl: String,
        @u_2 map: Map<String, Double>
    ): W_2<DailyWeatherData>

    @f_2("hourlyForecast")
    suspend fun fetchHourlyForecast(
        @i_2("Cache-Control") cacheControl: String,
        @u_2 map: Map<String, Double>
    ): HourlyWeatherData

    /**
     * The timezone lookup goes to the "weatherAdapter" endpoint.
     */
    @f_2("weatherAdapter")
    suspend fun fetchTimezone(
        @i_2("Cache-Control") cacheControl: String,
        @u_2 map: Map<String, Double>
    ): TimezoneInfo

    @f_2("getAirPollution")
    suspend fun fetchAirPollution(
        @i_2("Cache-Control") cacheControl: String,
        @u_2 map: Map<String, Double>
    ): AirPollutionResponse
}

/*
 * Retrofit API for weather data. Each suspend call sends a Cache-Control header chosen by the
 * caller and turns the map into query parameters, so each key becomes a parameter name and each
 * Double value its text. All calls share the service's base URL and differ only in path and result
 * type.
 */
package weather.api

import com.android.weather.domain.models.AirPollutionResponse
import com.android.weather.domain.models.CurrentWeatherData
import com.android.weather.domain.models.DailyWeatherData
import com.android.weather.domain.models.HourlyWeatherData
import com.android.weather.domain.models.TimezoneInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface WeatherService {

    @GET("currentWeather")
    suspend fun fetchCurrentWeather(
        @Header("Cache-Control") cacheControl: String,
        @QueryMap map: Map<String, Double>
    ): CurrentWeatherData

    /**
     * Only this call returns Response, so the caller gets the status code and error body on a
     * non-2xx reply. The other calls throw HttpException in that case.
     */
    @GET("dailyForecast")
    suspend fun fetchDailyForecast(
        @Header("Cache-Control") cacheControl: String,
        @QueryMap map: Map<String, Double>
    ): Response<DailyWeatherData>

    @GET("hourlyForecast")
    suspend fun fetchHourlyForecast(
        @Header("Cache-Control") cacheControl: String,
        @QueryMap map: Map<String, Double>
    ): HourlyWeatherData

    @GET("weatherAdapter")
    suspend fun fetchTimezone(
        @Header("Cache-Control") cacheControl: String,
        @QueryMap map: Map<String, Double>
    ): TimezoneInfo

    @GET("getAirPollution")
    suspend fun fetchAirPollution(
        @Header("Cache-Control") cacheControl: String,
        @QueryMap map: Map<String, Double>
    ): AirPollutionResponse
}

package app.weather3

import app.weather2.WeatherRepository
import com.android.weather.domain.models.AirPollutionResponse
import com.android.weather.domain.models.TimezoneInfo
import com.android.weather.domain.models.WeatherQueryParam
import com.app.retrofit.network.response.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.IOException
import kotlinx.coroutines.launch
import weatherdata.CurrentWeatherModel
import java.util.concurrent.ConcurrentHashMap

/** Cache-Control a weather request sends: a forced refresh skips the HTTP cache. */
fun cacheControl(refresh: Boolean): String =
    if (refresh) "no-cache" else "public, max-age=1800, max-stale=86400"

/** The query values of a weather request: the coordinates asked. */
fun queryMap(param: WeatherQueryParam): Map<String, Double> =
    mapOf("lat" to param.latitude, "lon" to param.longitude)

/** One cached result of the weather screen, kept under the event name it was cached as. */
data class CachedEvent(val eventName: String, val value: Any)

/** The weather screen's cache: the last result of each event (process-wide, shared by the use cases). */
internal object WeatherResultCache {
    val items = ConcurrentHashMap<String, Any>()
}

/** Keeps a result of the weather screen under its event name (e.g. "hourly_weather_data"). */
class AddToCacheUseCase(val currentWeatherModel: CurrentWeatherModel) {
    fun execute(eventName: String, value: Any) {
        WeatherResultCache.items[eventName] = value
    }
}

/** Reads the cached results of the given event names, those that are cached, in the order asked. */
class GetFromCacheUseCase(val currentWeatherModel: CurrentWeatherModel) {
    fun execute(
        scope: CoroutineScope,
        events: List<String>,
        onSuccess: (List<CachedEvent>) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        scope.launch {
            try {
                onSuccess(events.mapNotNull { name -> WeatherResultCache.items[name]?.let { CachedEvent(name, it) } })
            } catch (e: RuntimeException) {
                onFailure(e)
            }
        }
    }
}

/** GET getAirPollution for the coordinates. */
class GetAirPollutionUseCase(val currentWeatherModel: CurrentWeatherModel) {
    suspend operator fun invoke(param: WeatherQueryParam): AirPollutionResponse =
        // Through WeatherQueryCoroutine: 3 tries, a network failure retried after 1 s; a failure
        // is thrown again for the caller's own failure mapping.
        when (val result = coroutineScope { WeatherQueryCoroutine(this@GetAirPollutionUseCase, param).invoke(this) }) {
            is Either.Success<*> -> result.successVal as AirPollutionResponse
            else -> (result as Either.Error<*>).errorVal.errorModel.let { throw it.exception ?: IOException(it.errorMessage) }
        }
}

/** GET weatherAdapter: the time zone of the coordinates. */
class GetTimezoneInfoUseCase(val currentWeatherModel: CurrentWeatherModel) {
    suspend operator fun invoke(param: WeatherQueryParam): TimezoneInfo =
        (currentWeatherModel as WeatherRepository).service.fetchTimezone(cacheControl(param.refresh), queryMap(param))
}

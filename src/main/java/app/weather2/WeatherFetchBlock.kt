package app.weather2

import app.weather3.cacheControl
import app.weather3.queryMap
import com.android.weather.domain.models.WeatherQueryParam

/** The air-pollution request of the place asked (GET getAirPollution), as WeatherQueryCoroutine runs it. */
class WeatherFetchBlock(private val param: WeatherQueryParam, private val dataSource: WeatherRepository) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        dataSource.service.fetchAirPollution(cacheControl(param.refresh), queryMap(param))
}

/*
 * Fetches weather for the query parameter by running a WeatherFetchBlock through SafeCall on the
 * IO dispatcher, and returns SafeCall's result.
 */
package app.weather3

import app.network.SafeCall
import app.weather2.WeatherRepository as WeatherDataSource
import kotlinx.coroutines.Dispatchers as WeatherDispatcher
import app.weather2.WeatherFetchBlock
import com.android.weather.domain.models.WeatherQueryParam
import kotlinx.coroutines.CoroutineScope

class WeatherQueryCoroutine(private val repository: GetAirPollutionUseCase, private val queryParam: WeatherQueryParam) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The cast throws if currentWeatherModel is not a WeatherRepository.
        val dataSource = this.repository.currentWeatherModel as WeatherDataSource
        return SafeCall.execute(3, 1, WeatherFetchBlock(queryParam, dataSource), WeatherDispatcher.IO)
    }
}

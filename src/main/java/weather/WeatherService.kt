package weather

import com.android.weather.domain.models.CurrentWeatherData
import com.android.weather.domain.models.WeatherQueryParam
import com.app.retrofit.network.response.Either

/** The widget's current-weather request: the conditions at a place, or the failure. */
fun interface WeatherService {
    suspend operator fun invoke(params: WeatherQueryParam): Either<CurrentWeatherData>
}

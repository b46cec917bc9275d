/*
 * Shared function objects: two that take Unit and do nothing, and an identity function that
 * returns the weather response it receives unchanged.
 */
package alarm

import com.welrovan.android.fenlerix.domain.models.WeatherInfoResponse

val ignoredUnit: Function1<Unit, Unit> = object : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {

    }
}

val ignoredUnitResult: Function1<Unit, Unit> = object : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {

    }
}

val passThroughWeatherInfo: Function1<WeatherInfoResponse, WeatherInfoResponse> =
    object : Function1<WeatherInfoResponse, WeatherInfoResponse> {
        override fun invoke(p1: WeatherInfoResponse): WeatherInfoResponse {
            return p1
        }
    }

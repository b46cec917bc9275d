/*
 * Weather callback for one row: kind 0 handles a successful WeatherInfoResponse, and any other
 * kind handles an IFailure. Both paths set isFetching and weatherLoadOnce to false. Success sets
 * the mapped icon and a Fahrenheit temperature, for example 21.5 becomes 70.7, shown as "70°F".
 * Failure sets isConnected to true and logs the error message when one is present.
 */
package app.clock

import app.clock.WeatherIconMap
import app.connectivity.CommonUtils
import com.app.retrofit.network.response.IFailure
import com.welrovan.android.fenlerix.domain.models.WeatherInfoResponse

internal class WeatherFetchHandler(
    private val row: RowSavedTimeZone,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val weatherData = result as WeatherInfoResponse
                val target = weatherData.currently

                // A null icon code, or one missing from WeatherIconMap, leaves the row's previous
                // icon in place.
                target.icon?.let {
                    WeatherIconMap.icons[it]
                }?.let {
                    row.icon.set(it)
                }
                // Convert temperature to Fahrenheit, keeping only the whole-number part
                row.temp.set(
                    "${(target.temperature * 9 / 5 + 32).toInt()}°F"
                )
                row.isFetching.set(false)
                row.weatherLoadOnce = false
                CommonUtils.trackEvent("MinusOne_WeatherAPI_Call")
            }
            else -> {
                val failure = result as IFailure
                row.isConnected.set(true)
                row.isFetching.set(false)
                row.weatherLoadOnce = false
                failure.errorModel.errorMessage?.let {
                    CommonUtils.trackEvent("MinusOne_WeatherAPI_Failure", it)
                }
            }
        }
    }
}

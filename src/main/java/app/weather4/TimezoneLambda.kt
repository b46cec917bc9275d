/*
 * Handles a timezone lookup by id: 0 casts the argument to TimezoneInfo and stores its zone in
 * locationName, and any other id treats it as an IFailure and clears locationName. Both paths
 * launch the weather query in viewModelScope, so a failed lookup still loads weather without a
 * zone.
 */
package app.weather4

import androidx.lifecycle.viewModelScope
import app.connectivity.CommonUtils
import com.android.weather.domain.models.TimezoneInfo
import com.android.weather.domain.models.WeatherQueryParam
import com.app.retrofit.network.response.IFailure
import kotlinx.coroutines.launch

/**
 * Handles the timezone lookup result (id 0) or its failure, then starts the weather query.
 */
class TimezoneLambda(
    val viewModel: WeatherViewModel,
    val queryParam: WeatherQueryParam,
    val id: Int,
) : (Any?) -> Unit {
    /**
     * Only id 0 is a success; any other id casts to IFailure, so passing a TimezoneInfo with such
     * an id throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (id) {
            0 -> {
                val info = o as TimezoneInfo
                viewModel.locationName = info.timezone
                viewModel.viewModelScope.launch {
                    weatherQueryCoroutine(viewModel, queryParam)
                }
            }
            else -> {
                val failure = o as IFailure
                viewModel.locationName = null
                viewModel.viewModelScope.launch {
                    weatherQueryCoroutine(viewModel, queryParam)
                }
                val errorMessage = failure.errorModel.errorMessage
                // A null error message is tracked as an empty string.
                CommonUtils.trackEvent("platform_weather_screen_api_weather_adapter", errorMessage ?: "")
            }
        }
    }
}

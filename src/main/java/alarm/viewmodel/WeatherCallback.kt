/*
 * Handles a weather request result for the home view model. Kind 0 reads a WeatherInfoResponse and
 * fills the icon index, temperature text and summary; any other kind reads an IFailure. Both paths
 * clear isEditing. Success then launches CountAlarmsCoroutine on the IO dispatcher, while failure
 * sets isRefreshing and logs the error message when present.
 */
package alarm.viewmodel

import androidx.lifecycle.viewModelScope
import app.clock.WeatherIconMap
import app.connectivity.CommonUtils
import com.app.retrofit.network.response.IFailure
import com.welrovan.android.fenlerix.domain.models.WeatherInfoResponse
import kotlinx.coroutines.launch
import java.util.Locale
import alarm.viewmodel.AlarmHomeViewModel as WeatherViewModel

class WeatherCallback(private val viewModel: WeatherViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the payload does not match kind.
                o as WeatherInfoResponse
                val currently = o.currently
                // An icon missing from iconPositions leaves selectedIndex unchanged.
                currently.icon?.let { iconKey ->
                    WeatherIconMap.iconPositions[iconKey]?.let { iconIndex ->
                        viewModel.selectedIndex.set(iconIndex)
                    }
                }
                // Treats temperature as Celsius and truncates: 21.5 gives 70.7, shown as "70°F".
                viewModel.weatherText.set("${(currently.temperature * 9 / 5 + 32).toInt()}°F")
                viewModel.locationName.set(currently.summary?.let { summary ->
                    try {
                        // Title-cases each space-separated word in the default locale, so "light
                        // rain" becomes "Light Rain". Empty pieces from double spaces are kept, so
                        // spacing survives, and a null summary sets null.
                        summary.split(" ").map {
                            if (it.isNotEmpty()) {
                                it.replaceFirstChar { char ->
                                    if (char.isLowerCase()) {
                                        char.titlecase(Locale.getDefault())
                                    } else char.toString()
                                }
                            } else it
                        }.joinToString(" ")
                    } catch (e: Exception) {
                        summary
                    }
                })
                viewModel.isEditing.set(false)
                CommonUtils.trackEvent("MinusOne_WeatherAPI_Call")
                viewModel.viewModelScope.launch(viewModel.dispatcher.io) { CountAlarmsCoroutine(viewModel) }
            }
            else -> {
                o as IFailure
                viewModel.isRefreshing.set(true)
                viewModel.isEditing.set(false)
                val errorMessage = o.errorModel.errorMessage
                if (errorMessage != null) {
                    CommonUtils.trackEvent("MinusOne_WeatherAPI_Failure", errorMessage)
                }
            }
        }
    }
}

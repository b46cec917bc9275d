/*
 * Turns the sunrise and sunset of a CurrentlySys into local millis and "h:mm aa" strings, using
 * the view model's locationName as the zone id. It packs them into a SunMoonInfo and runs the
 * update on the Main dispatcher.
 */
package app.weather4

import com.android.weather.domain.models.CurrentlySys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import weather.model.SunMoonInfo
import app.utils.ResultUtils
import java.util.Locale

internal suspend fun sunTimesFormatCoroutine(currentlySys: CurrentlySys, viewModel: WeatherViewModel) {
    val sunriseMillis = ResultUtils.toLocalMillis(currentlySys.sunrise)
    val sunsetMillis = ResultUtils.toLocalMillis(currentlySys.sunset)
    // Upper-casing with Locale.ROOT makes "6:05 am" read "6:05 AM" whatever the device locale.
    val sunriseTime = ResultUtils.formatTime(viewModel.locationName, "h:mm aa", currentlySys.sunrise).uppercase(Locale.ROOT)
    val sunsetTime = ResultUtils.formatTime(viewModel.locationName, "h:mm aa", currentlySys.sunset).uppercase(Locale.ROOT)
    val sunMoonInfo = SunMoonInfo(
        foreDawnMillis = sunriseMillis,
        goldenDuskMillis = sunsetMillis,
        foreDawnTime = sunriseTime,
        goldenDuskTime = sunsetTime,
        timeZoneId = viewModel.locationName,
    )
    withContext(Dispatchers.Main) {
        sunTimesUpdateCoroutine(viewModel, sunMoonInfo)
    }
}

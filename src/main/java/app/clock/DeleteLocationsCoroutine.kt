/*
 * Deletes every selected timezone and logs each one's city and country. It then clears the
 * selection on the IO dispatcher and refreshes the weather.
 */
package app.clock

import app.connectivity.CommonUtils
import app.text.StringUtils
import kotlinx.coroutines.withContext

internal suspend fun FenleRixViewModel.deleteLocations() = run {
    selectedTimezones.forEach {
        deleteTimeZone.delete(it.timezone)
        with(it.timezone) { CommonUtils.trackEvent("MinusOne_Clock_LocationDelete", StringUtils.builderOf(city, ", ").append(country).toString()) }
    }
    withContext(dispatchers.io) {
        selectedTimezones.clear()
    }
    refreshWeather()
}

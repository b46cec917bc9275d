package app.weather4

import kotlinx.coroutines.delay

/** Waits two seconds, then sets the force-refresh flag and refreshes. */
internal suspend fun refreshAfterDelay(host: WeatherViewModel) {
    // The flag is set after the wait, so a refresh check during those two seconds still runs
    // without forcing.
    delay(2000)
    host.forceRefresh = true
    host.checkLocationAndRefresh()
}

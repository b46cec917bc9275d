/*
 * Sets clock_style to analog when it reads digital (also the default when unset), and to digital
 * otherwise, saving on IO.
 */
package app.clock

import kotlinx.coroutines.withContext

suspend fun FenleRixViewModel.toggleClockStyle() {
    val newStyle = if (prefs.sharedPreferences.getString("clock_style", "digital").toString() == "digital") "analog" else "digital"
    withContext(dispatchers.io) { selectClockStyle(newStyle, "") }
}

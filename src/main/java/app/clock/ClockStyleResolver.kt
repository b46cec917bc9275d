package app.clock

import kotlinx.coroutines.withContext

/**
 * Reads the saved clock style ("digital" or "analog") and applies it.
 */
internal suspend fun FenleRixViewModel.resolveClockStyle() {
    val savedStyle = prefs.sharedPreferences.getString("clock_style", "digital").toString()
    // Any stored value other than the two known styles falls back to "digital", so ApplyClockStyle
    // only ever receives one of those two.
    val normalizedStyle = when (savedStyle) {
        "digital" -> "digital"
        "analog" -> "analog"
        else            -> "digital" // default if stored value is invalid/unknown
    }

    // Applying the style runs on the io dispatcher, not on the caller's context.
    withContext(dispatchers.io) {
        ApplyClockStyle(this@resolveClockStyle, normalizedStyle, null).invokeSuspend(Unit)
    }
}

package app.clock.onboarding

import app.datastore.PreferencesAccess
import kotlinx.coroutines.delay

internal suspend fun ClockSettingsViewModel.timeFormatSaver(isTwentyFour: Boolean) {
    val timeFormat = if (isTwentyFour) "24Hr" else "12Hr"
    PreferencesAccess.saveString(
        "fenlerix_time_format",
        timeFormat
    )
    // The result is posted one second after saving the format.
    delay(1000)
    errorMessage.postValue(true)
}

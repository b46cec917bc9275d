package app.clock.onboarding

import android.text.format.DateFormat
import app.datastore.PreferencesAccess

internal suspend fun ClockSettingsViewModel.timeFormatLoader() {
    val fromSystem = DateFormat.is24HourFormat(application)
    val existing: String? = (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readString("fenlerix_time_format", "")
    // Null and empty both count as unset; for example, a 24-hour system with nothing stored saves
    // "24Hr" and posts true.
    if (existing == null || existing.isEmpty()) {
        PreferencesAccess.saveString(
            "fenlerix_time_format",
            if (!fromSystem) "12Hr" else "24Hr"
        )
        uiState.postValue(fromSystem)
    } else {
        val stored = (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readString(
            "fenlerix_time_format",
            "12Hr"
        )
        // Any stored value other than "24Hr" posts false.
        uiState.postValue(stored == "24Hr")
    }
}

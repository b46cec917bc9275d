package app.clock.onboarding

import app.abtest.FeatureFlags
import app.parcel.PrefsProvider
import app.connectivity.SharedPreferencesDataStore
import kotlinx.coroutines.delay
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

internal suspend fun ClockSettingsViewModel.fiveStarRatingCheck() {
    val sp = (PrefsProvider.prefsHolder(application).store as SharedPreferencesDataStore)
    // A rating type of 0 turns the whole check off.
    if (FeatureFlags.remoteConfig().getLong("Five_Star_Ratings_Type").toInt() != 0) {
        val isFiveStarTriggered = sp.getBoolean(
            "five_star_rating_trigger_shown",
            false
        )
        if (!isFiveStarTriggered) {
            val minActiveDays = FeatureFlags.remoteConfig().getLong("Five_Star_Ratings_Min_Active_Days").toInt()
            val minAlarmTriggered = FeatureFlags.remoteConfig().getLong("Five_Star_Ratings_Min_AlarmTriggers").toInt()
            // With no stored install time, the default 0 gives a 1970 date, so the day condition
            // always passes and only the alarm count decides.
            val clockInstallInstant =
                preferences.prefs.getLong("clock_install_date", 0)
            val clockInstallDate =
                ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(clockInstallInstant),
                    ZoneId.systemDefault()
                ).toLocalDate()
            val currentDate = LocalDate.now()
            val expectedRatingDate = clockInstallDate.plusDays(minActiveDays.toLong())
            val alarmTriggered =
                preferences.prefs.getInt(
                    "clock_alarm_triggered_count",
                    0
                )
            // The date condition means "not before": with minActiveDays 7 and install on the 1st,
            // the prompt is allowed from the 8th on, inclusive.
            if (alarmTriggered >= minAlarmTriggered && (expectedRatingDate == currentDate || currentDate.isAfter(
                    expectedRatingDate
                ))
            ) {
                // Posting happens after a half-second pause and only when both limits are met;
                // otherwise nothing is posted.
                delay(500)
                navigation.postValue(true)
            }
        }
    }
}

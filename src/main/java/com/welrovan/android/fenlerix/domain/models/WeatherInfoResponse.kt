package com.welrovan.android.fenlerix.domain.models

/**
 * The clock app's weather answer for one place (app/timezone/TimezoneByLocationFetcher): the world
 * clock rows and the post-dismiss screen read the current conditions from [currently].
 */
data class WeatherInfoResponse(
    val currently: Currently = Currently(),
)

/** Current conditions: a summary text, an icon key (looked up in WeatherIconMap) and the temperature in °C. */
data class Currently(
    val summary: String? = null,
    val icon: String? = null,
    val temperature: Double = 0.0,
)

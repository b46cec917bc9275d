package app.clock

import ch.android.launcher.R

/**
 * The weather answer's icon keys (`currently.icon`: clear-day, rain, partly-cloudy-night, ...) to
 * the icon a row and the post-dismiss screen show.
 */
object WeatherIconMap {
    private val keys = listOf(
        "clear-day", "clear-night", "partly-cloudy-day", "partly-cloudy-night", "cloudy", "fog",
        "wind", "rain", "sleet", "snow", "hail", "thunderstorm", "tornado"
    )

    @JvmField
    val icons: Map<String, Int> = keys.associateWith {
        when (it) {
            "clear-day" -> R.drawable.ic_world_clock_weather_clear
            "clear-night" -> R.drawable.ic_world_clock_weather_night
            "partly-cloudy-day", "partly-cloudy-night", "cloudy", "fog", "wind" -> R.drawable.ic_world_clock_weather_cloudy
            else -> R.drawable.ic_world_clock_weather_rain
        }
    }

    /** The same icons under the name the post-dismiss screen reads (AlarmHomeViewModel.selectedIndex, a drawable id). */
    @JvmField
    val iconPositions: Map<String, Int> = icons
}

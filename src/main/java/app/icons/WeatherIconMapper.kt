package app.icons

import ch.android.launcher.R
import com.android.weather.domain.models.Weather

/** The drawable of a weather condition and whether it is the day form. */
data class WeatherIcon(val iconRes: Int, val day: Boolean)

/** Maps an OpenWeatherMap condition (its icon code, e.g. "10d") to the app's weather drawables. */
object WeatherIconMapper {
    @JvmStatic
    fun getWeatherIcon(weather: Weather, isDay: Boolean?): WeatherIcon {
        val day = isDay ?: !weather.icon.endsWith("n")
        val res = when (weather.icon.take(2)) {
            "01" -> if (day) R.drawable.ic_weather_clear_day else R.drawable.ic_weather_clear_night
            "02", "03", "04", "50" -> R.drawable.ic_weather_clouds
            "09", "10", "11", "13" -> R.drawable.ic_weather_rain
            else -> R.drawable.ic_weather_default
        }
        return WeatherIcon(res, day)
    }
}

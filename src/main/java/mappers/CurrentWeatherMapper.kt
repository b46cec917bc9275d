package mappers

import app.icons.WeatherIconMapper
import app.temperature.TemperatureConverter
import com.android.weather.domain.models.CurrentWeatherData
import weather.model.CurrentWeatherUiModel
import weather.model.TemperatureUnit
import java.util.Locale

/** The widget's view of the current conditions: icon, temperature in [unit] (the service answers °F) and description. */
fun CurrentWeatherData.mapToCurrentWeatherUiModel(unit: TemperatureUnit): CurrentWeatherUiModel {
    val fahrenheit = TemperatureConverter.toTemperature(main.temperature)
    val condition = weather.firstOrNull()
    return CurrentWeatherUiModel(
        condition?.let { WeatherIconMapper.getWeatherIcon(it, null).iconRes } ?: 0,
        (if (unit == fahrenheit.unit) fahrenheit else fahrenheit.converted()).format(),
        condition?.description?.replaceFirstChar { it.titlecase(Locale.getDefault()) } ?: "",
    )
}

package app.temperature

import weather.model.Temperature
import weather.model.TemperatureUnit

/** The weather API answers in degrees Fahrenheit (imperial); this wraps such a value. */
object TemperatureConverter {
    @JvmStatic
    fun toTemperature(fahrenheit: Double): Temperature = Temperature(fahrenheit, TemperatureUnit.UNIT_IMPERIAL)
}

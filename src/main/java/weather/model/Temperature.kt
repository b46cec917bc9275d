package weather.model

import kotlin.math.roundToInt

/** One temperature in a unit; [converted] gives it in the other unit, [format] the whole degrees, e.g. "72°". */
data class Temperature(val value: Double, val unit: TemperatureUnit) {

    fun converted(): Temperature = when (unit) {
        TemperatureUnit.UNIT_IMPERIAL -> Temperature((value - 32.0) * 5.0 / 9.0, TemperatureUnit.UNIT_METRIC)
        TemperatureUnit.UNIT_METRIC -> Temperature(value * 9.0 / 5.0 + 32.0, TemperatureUnit.UNIT_IMPERIAL)
    }

    fun format(): String = "${value.roundToInt()}°"
}

package weather.model

/** The units the weather page is switched to (the same two as [TemperatureUnit], by name). */
enum class UnitsType {
    UNIT_METRIC,
    UNIT_IMPERIAL,
}

package weather.model

/** The unit the weather screen shows temperatures in: metric (°C) or imperial (°F). */
enum class TemperatureUnit {
    UNIT_METRIC,
    UNIT_IMPERIAL,
}

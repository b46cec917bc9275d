package weather.model

/**
 * Sunrise and sunset of the place: local millis and their labels (e.g. "6:42 AM") formatted in
 * [timeZoneId]. The card binding reads the labels as sunrise/sunset, the weather page as
 * sunriseText/sunsetText and sunriseMillis/sunsetMillis.
 */
data class SunMoonInfo(
    val foreDawnMillis: Long,
    val goldenDuskMillis: Long,
    val foreDawnTime: String,
    val goldenDuskTime: String,
    val timeZoneId: String?,
) {
    @JvmField
    val sunrise: String = foreDawnTime

    @JvmField
    val sunset: String = goldenDuskTime

    val sunriseText: String get() = foreDawnTime
    val sunsetText: String get() = goldenDuskTime
    val sunriseMillis: Long get() = foreDawnMillis
    val sunsetMillis: Long get() = goldenDuskMillis
}

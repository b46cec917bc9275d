package units

/** Countries (ISO codes) that use °F; the widget shows every other country in °C. */
object ImperialCountries {
    val countries = setOf("US", "LR", "MM", "BS", "BZ", "KY", "PW", "FM", "MH")
}

package weather.model

/** A labelled humidity figure of one forecast day, e.g. ("Humidity", "64"). */
data class HumidityItem(val label: String, val value: String)

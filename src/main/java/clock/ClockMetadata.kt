package clock

/**
 * Where the hands of a layered clock icon are: the layer of each hand (-1 when it has none) and the
 * time the picture shows with every hand at level 0.
 */
data class ClockMetadata(
    val hourLayer: Int,
    val minuteLayer: Int,
    val secondLayer: Int,
    val defaultHour: Int,
    val defaultMinute: Int,
    val defaultSecond: Int
)

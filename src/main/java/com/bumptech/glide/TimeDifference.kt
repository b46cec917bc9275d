package com.bumptech.glide

import java.util.Calendar

/**
 * Splits the time left until targetTime into days, hours and minutes, each truncated. Example: 1
 * day 3 h 20 min gives "1 day 3 hrs" when compact. A past time gives negative parts, and a part is
 * shown only if it is above zero, so the text stays blank apart from spaces.
 */
fun formatTimeDifference(targetTime: Long, compact: Boolean): String {
    val currentTime = Calendar.getInstance().timeInMillis
    val differenceMillis = targetTime - currentTime
    println("different : $differenceMillis")
    val millisecondsPerSecond = 1000L
    val secondsPerMinute = 60L
    val minutesPerHour = 60L
    val hoursPerDay = 24L

    val totalMillisecondsInMinute = millisecondsPerSecond * secondsPerMinute
    val totalMillisecondsInHour = totalMillisecondsInMinute * minutesPerHour
    val totalMillisecondsInDay = totalMillisecondsInHour * hoursPerDay

    val days = differenceMillis / totalMillisecondsInDay
    val hours = (differenceMillis % totalMillisecondsInDay) / totalMillisecondsInHour
    val minutes = (differenceMillis % totalMillisecondsInDay % totalMillisecondsInHour) / totalMillisecondsInMinute

    // Compact form shows only days and hours when at least one day remains
    return if (compact && days > 0L) {
        "$days ${if (days > 1L) "days" else "day"} " +
            (if (hours > 0L) "$hours ${if (hours > 1L) "hrs" else "hr"}" else "")
    } else {
        (if (days > 0L) "$days ${if (days > 1L) "days" else "day"}" else "") + " " +
            (if (hours > 0L) "$hours ${if (hours > 1L) "hrs" else "hr"}" else "") + " " +
            (if (minutes > 0L) "$minutes ${if (minutes > 1L) "mins" else "min"}" else "") + " "
    }
}

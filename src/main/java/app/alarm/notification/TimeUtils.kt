package app.alarm.notification

import android.util.Pair
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date and time helpers of the alarm and clock screens: pattern formatting in the device locale and
 * zone, 12-hour conversion, day counts from today and per-zone offsets.
 */
object TimeUtils {

    /** The current wall-clock time split for the pickers; amPm is "AM" or "PM". */
    data class ClockTime(val hour: Int, val minute: Int, val amPm: String)

    @JvmStatic
    fun format(pattern: String, timeMillis: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(timeMillis)

    @JvmStatic
    fun formatDate(pattern: String, timeMillis: Long): String = format(pattern, timeMillis)

    @JvmStatic
    fun formatTime(pattern: String, timeMillis: Long): String = format(pattern, timeMillis)

    /** Hour of day 0-23 as shown on a 12-hour face: 0 → 12, 13 → 1. */
    @JvmStatic
    fun toDisplayHour(hourOfDay: Int): Int = when {
        hourOfDay == 0 -> 12
        hourOfDay > 12 -> hourOfDay - 12
        else -> hourOfDay
    }

    @JvmStatic
    fun to12Hour(hourOfDay: Int): Int = toDisplayHour(hourOfDay)

    /** Now; hour is 0-23 when [use24Hour], else 1-12. */
    @JvmStatic
    fun currentTime(use24Hour: Boolean): ClockTime {
        val calendar = Calendar.getInstance()
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        return ClockTime(
            if (use24Hour) hourOfDay else toDisplayHour(hourOfDay),
            calendar.get(Calendar.MINUTE),
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM",
        )
    }

    /** Whole days and remaining hours from now until [timeMillis], e.g. 26 h 10 min → (1, 2). */
    @JvmStatic
    fun splitDaysAndHours(timeMillis: Long): Pair<Int, Int> {
        val hours = TimeUnit.MILLISECONDS.toHours(timeMillis - System.currentTimeMillis()).toInt()
        return Pair(hours / 24, hours % 24)
    }

    /** Calendar days from today to the day of [timeMillis]: 0 today, 1 tomorrow. */
    @JvmStatic
    fun getDaysFromNow(timeMillis: Long): Int {
        val target = startOfDay(timeMillis)
        val today = startOfDay(System.currentTimeMillis())
        // Rounded, so a day shortened or lengthened by a DST change still counts as one.
        return Math.round((target - today) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
    }

    /** The day offset from today of the picked date [timeMillis], as the scheduler takes it. */
    @JvmStatic
    fun dayOfWeekOf(timeMillis: Long): Int = getDaysFromNow(timeMillis)

    /** Current UTC offset of [timeZoneId] in minutes (daylight time included). */
    @JvmStatic
    fun offsetOf(timeZoneId: String): Int =
        TimeUnit.MILLISECONDS.toMinutes(
            TimeZone.getTimeZone(timeZoneId).getOffset(System.currentTimeMillis()).toLong()
        ).toInt()

    /** 1 while it is day (06:00-17:59) in [timeZoneId], 0 at night. */
    @JvmStatic
    fun getDayNightState(timeZoneId: String): Int {
        val hour = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId)).get(Calendar.HOUR_OF_DAY)
        return if (hour in 6..17) 1 else 0
    }

    /** Shows the current time in [timeView] ("hh:mm") and its AM/PM marker in [amPmView]. */
    @JvmStatic
    fun styleTimeViews(timeView: TextView, amPmView: TextView) {
        val now = System.currentTimeMillis()
        timeView.text = format("hh:mm", now)
        amPmView.text = format("aa", now)
    }

    private fun startOfDay(timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}

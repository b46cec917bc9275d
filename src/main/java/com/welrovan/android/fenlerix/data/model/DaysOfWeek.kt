package com.welrovan.android.fenlerix.data.model

import android.content.Context
import ch.android.launcher.R
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The repeat days of an alarm, stored in the `daysofweek` column as a bit set: bit 0 is Sunday,
 * bit 1 Monday ... bit 6 Saturday (the editor's weekend chip sets days 0 and 6, the weekdays chip
 * 1 to 5). 0 means the alarm does not repeat.
 */
class DaysOfWeek(@JvmField var coded: Int) {

    fun getCoded(): Int = coded

    /** True when at least one day is set. */
    fun isRepeatSet(): Boolean = coded != 0

    fun isSet(day: Int): Boolean = coded and (1 shl day) != 0

    /** Sets or clears one day, 0 = Sunday ... 6 = Saturday. */
    operator fun set(day: Int, enabled: Boolean) {
        coded = if (enabled) coded or (1 shl day) else coded and (1 shl day).inv()
    }

    /**
     * The day offset that skips the upcoming occurrence: one day past the next set day from today
     * (nextAlarmTime then looks for the next set day from there).
     */
    fun getNextAlarmDaySkipUpcoming(): Int = getNextAlarm(Calendar.getInstance()) + 1

    /** One entry per day, Sunday first. */
    fun getBooleanArray(): BooleanArray = BooleanArray(7) { isSet(it) }

    /**
     * Days from the day of [calendar] to the next set day (0 when that day itself is set), or -1
     * when no day is set.
     */
    fun getNextAlarm(calendar: Calendar): Int {
        if (coded == 0) return -1
        // Calendar counts Sunday = 1 ... Saturday = 7; shift to Sunday = 0.
        val today = calendar.get(Calendar.DAY_OF_WEEK) - 1
        for (dayCount in 0 until 7) {
            if (isSet((today + dayCount) % 7)) return dayCount
        }
        return -1
    }

    override fun toString(): String = "DaysOfWeek($coded)"

    /**
     * The repeat days as the alarm list shows them: "Once" when none is set, "Every day",
     * "Weekdays", "Weekend", else the short day names from Sunday on ("Mon, Wed, Fri").
     */
    fun toString(context: Context): String = when (coded) {
        0 -> context.getString(R.string.alarm_days_once)
        0x7f -> context.getString(R.string.alarm_days_every_day)
        0x3e -> context.getString(R.string.alarm_days_weekdays)
        0x41 -> context.getString(R.string.alarm_days_weekend)
        else -> {
            val names = DateFormatSymbols.getInstance().shortWeekdays
            (0 until 7).filter { isSet(it) }.joinToString(", ") { names[it + Calendar.SUNDAY] }
        }
    }
}

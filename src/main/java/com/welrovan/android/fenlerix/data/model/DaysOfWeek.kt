package com.welrovan.android.fenlerix.data.model

import java.util.Calendar

/**
 * The repeat days of an alarm, stored in the `daysofweek` column as a bit set: bit 0 is Monday,
 * bit 1 Tuesday ... bit 6 Sunday. 0 means the alarm does not repeat.
 */
class DaysOfWeek(@JvmField var coded: Int) {

    fun getCoded(): Int = coded

    /** True when at least one day is set. */
    fun isRepeatSet(): Boolean = coded != 0

    fun isSet(day: Int): Boolean = coded and (1 shl day) != 0

    /** Sets or clears one day, 0 = Monday ... 6 = Sunday. */
    fun set(day: Int, enabled: Boolean) {
        coded = if (enabled) coded or (1 shl day) else coded and (1 shl day).inv()
    }

    /** One entry per day, Monday first. */
    fun getBooleanArray(): BooleanArray = BooleanArray(7) { isSet(it) }

    /**
     * Days from the day of [calendar] to the next set day (0 when that day itself is set), or -1
     * when no day is set.
     */
    fun getNextAlarm(calendar: Calendar): Int {
        if (coded == 0) return -1
        // Calendar counts Sunday = 1 ... Saturday = 7; shift to Monday = 0.
        val today = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        for (dayCount in 0 until 7) {
            if (isSet((today + dayCount) % 7)) return dayCount
        }
        return -1
    }

    override fun toString(): String = "DaysOfWeek($coded)"
}

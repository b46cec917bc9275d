package com.welrovan.android.fenlerix.data.model

import androidx.databinding.ObservableBoolean
import java.text.DateFormatSymbols

/**
 * One repeat-day chip of the alarm editor (week_day_text_layout). [day] runs 1 = Sunday ... 7 =
 * Saturday, as Calendar counts; a tap flips the chip and hands (day - 1, selected) to [onToggle],
 * i.e. the DaysOfWeek bit (Sunday = 0).
 */
class WeekDaysModel(
    @JvmField val day: Int,
    selected: Boolean,
    private val onToggle: (Any?, Any?) -> Any?
) {
    val isSelected: ObservableBoolean = ObservableBoolean(selected)

    fun getState(): ObservableBoolean = isSelected

    /** The day's initial ("S", "M", ...) in the device language. */
    fun geyWeekDayText(): String = DateFormatSymbols.getInstance().shortWeekdays[day].take(1)

    fun onSelectedWeekDay() {
        isSelected.set(!isSelected.get())
        onToggle(day - 1, isSelected.get())
    }
}

package com.welrovan.android.fenlerix.data.model

/**
 * Represents a single tab item in the HomeScreen
 *
 * @param position defines the position/order of the tab
 * @param title of the Tab
 * */

enum class FenleRixTabItem(private val title: String, val position: Int) {
    /**
     * The position values match the declaration order 0 to 3, so ordinal and position currently
     * agree.
     */
    ALARM("Alarm", 0),
    Clock("Clock", 1),
    STOP_WATCH("Stop Watch", 2),
    TIMER("Timer", 3);

    fun getTitle(): String = title
}

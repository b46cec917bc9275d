/*
 * Calls the subclass hook onDayChanged when a date, time or time zone broadcast finds that the
 * yyMMdd day in the current default zone differs from the last recorded one. The companion's
 * intentFilter lists those three actions for registration, and each receipt logs how long it took.
 */
package com.android.launcher3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import logging.AppLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class DayChangedReceiver : BroadcastReceiver() {
    /**
     * Last seen day; it starts at construction time, so a broadcast on that same day does not fire
     * onDayChanged.
     */
    private var date = Date()
    private val dateFormat by lazy { SimpleDateFormat("yyMMdd", Locale.getDefault()) }

    override fun onReceive(context: Context, intent: Intent) {
        val start = System.currentTimeMillis()
        val action = intent.action
        val date = Date()
        if (Intent.ACTION_DATE_CHANGED == action
            || Intent.ACTION_TIME_CHANGED == action
            || Intent.ACTION_TIMEZONE_CHANGED == action
        ) {
            if (!isSameDay(date)) {
                this.date = date
                onDayChanged()
            }
        }

        AppLogger.log(TAG, "Time taken by DayChangedReceiver " + (System.currentTimeMillis() - start))
    }

    abstract fun onDayChanged()

    private fun isSameDay(currentDate: Date): Boolean {
        // Set on every call so both dates are formatted in the zone now in effect, after a time
        // zone broadcast.
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat.format(currentDate) == dateFormat.format(date)
    }

    companion object {
        private const val TAG = "##DayChangedReceiver##"
        @JvmStatic
        val intentFilter: IntentFilter
            get() {
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_DATE_CHANGED)
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
                filter.addAction(Intent.ACTION_TIME_CHANGED)
                return filter
            }
    }
}

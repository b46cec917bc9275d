package com.welrovan.android.fenlerix.data.model

/**
 * One entry of the `default_alarms_list` remote-config JSON array, read with Gson on the first run:
 * the alarm's title, its time, and whether it repeats on the weekdays (else on the weekend).
 */
data class DefaultAlarm(
    val alarmTitle: String,
    val hour: Int,
    val minutes: Int,
    val weekdays: Boolean
)

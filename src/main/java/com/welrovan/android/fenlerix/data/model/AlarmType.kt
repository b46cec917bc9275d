/*
 * Tells alarms from reminders; the numeric code is not kept.
 */
package com.welrovan.android.fenlerix.data.model

enum class AlarmType(type: Int) {
    Alarm(0),
    Reminder(1)

}

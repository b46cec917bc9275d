package com.android.launcher3.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Calendar
import java.util.Date

/** Device checks for the maker-specific default-launcher steps. */
object MiscUtils {
    @JvmStatic
    fun isSamsung(): Boolean = Build.MANUFACTURER.equals("samsung", ignoreCase = true)

    /** Xiaomi's phones, sold under the Redmi, POCO and Mi brands. */
    @JvmStatic
    fun isRedmi(): Boolean =
        Build.BRAND.equals("redmi", ignoreCase = true) || Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    @JvmStatic
    fun isLGE(): Boolean = Build.MANUFACTURER.equals("lge", ignoreCase = true)

    @JvmStatic
    fun isMotorola(): Boolean = Build.MANUFACTURER.equals("motorola", ignoreCase = true)

    @JvmStatic
    fun isDeviceInLandscapeMode(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The "currentstatus" event goes out once a day: true when [lastSent] was on an earlier day. */
    @JvmStatic
    fun shouldSendUserActive(lastSent: Date): Boolean {
        val last = Calendar.getInstance().apply { time = lastSent }
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR) != last.get(Calendar.YEAR) ||
            now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)
    }
}

package app.launcher2

import android.provider.Settings
import ch.android.launcher.gestures.handlers.SleepTimeoutActivity

/** Reads "stay on while plugged in" for mode 0, otherwise the screen-off timeout. */
class SleepTimeoutSetting(
    private val activity: SleepTimeoutActivity,
    private val mode: Int,
) : () -> Int {
    /**
     * Falls back to 0 when the setting is unset; the timeout falls back to 60000 ms, which is one
     * minute.
     */
    override fun invoke(): Int = when (mode) {
        0 -> Settings.System.getInt(
            activity.contentResolver,
            "stay_on_while_plugged_in",
            0
        )

        else -> Settings.System.getInt(
            activity.contentResolver,
            "screen_off_timeout",
            60000
        )
    }
}

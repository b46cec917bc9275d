package ch.android.launcher.gestures.handlers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.launcher2.SleepTimeoutSetting

/**
 * The screen-timeout way of turning the screen off (SleepGestureHandler): it keeps "stay on while
 * plugged in" and the screen-off timeout as they were (SleepTimeoutSetting), sets both to 0 so the
 * screen goes off, and puts them back once the user is back. Without the right to change system
 * settings it opens that right's settings page instead.
 */
class SleepTimeoutActivity : Activity() {

    private val stayOnWhilePluggedIn by lazy(SleepTimeoutSetting(this, 0))
    private val screenOffTimeout by lazy(SleepTimeoutSetting(this, 1))
    private var sleeping = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Settings.System.canWrite(this)) {
            startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")))
            finish()
            return
        }
        // Read before they are changed, so that they can be put back.
        stayOnWhilePluggedIn
        screenOffTimeout
        Settings.System.putInt(contentResolver, STAY_ON_WHILE_PLUGGED_IN, 0)
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 0)
        sleeping = true
    }

    override fun onStop() {
        super.onStop()
        if (!sleeping) return
        sleeping = false
        Settings.System.putInt(contentResolver, STAY_ON_WHILE_PLUGGED_IN, stayOnWhilePluggedIn)
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, screenOffTimeout)
        finish()
    }

    companion object {
        private const val STAY_ON_WHILE_PLUGGED_IN = "stay_on_while_plugged_in"
    }
}

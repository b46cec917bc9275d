package app.wallpaper

import android.content.Context
import app.actions.LauncherDataStore

/**
 * Follows one wallpaper preference, starting from the given value; the value is the blur radius
 * the wallpaper is drawn with (pref_blurRadius once it is set).
 */
class PrefsObserver(context: Context, private val value: Int) {
    var radius: Float = value.toFloat()
        private set

    fun getValue(): Int = value

    /** Reads the radius again from the launcher's settings. */
    fun update(prefs: LauncherDataStore) {
        radius = prefs.sharedPrefs.getFloat("pref_blurRadius", value.toFloat())
    }
}

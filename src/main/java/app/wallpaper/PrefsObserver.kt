package app.wallpaper

import android.content.Context
import app.actions.LauncherDataStore

/**
 * Follows one wallpaper setting, starting from the given value; the value is the blur radius the
 * wallpaper is drawn with. The launcher's settings hold no blur radius, so it stays the given one.
 */
class PrefsObserver(context: Context, private val value: Int) {
    var radius: Float = value.toFloat()
        private set

    fun getValue(): Int = value

    /** Takes the radius again from the launcher's settings (none is stored: the given value). */
    fun update(prefs: LauncherDataStore) {
        radius = value.toFloat()
    }
}

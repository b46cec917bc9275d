package app.wallpaper

import android.content.Context

/**
 * Follows one wallpaper preference, starting from the given value; the value is the blur radius
 * the wallpaper is drawn with.
 */
class PrefsObserver(context: Context, private val value: Int) {
    val radius: Float get() = value.toFloat()

    fun getValue(): Int = value
}

package ch.android.launcher.font

import android.content.Context
import android.graphics.Typeface
import androidx.preference.PreferenceManager
import app.core.FontEntry

/**
 * The font chosen for [key] (the launcher's font is [GLOBAL]), kept in the default preferences as
 * the font's saved form; none chosen means the system font.
 */
class FontPref(private val context: Context, val key: String) {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)

    fun selectedEntry(): FontEntry? = prefs.getString(key, null)?.let { FontCache.fromJson(context, it) }

    fun setSelectedEntry(entry: FontEntry?) {
        val editor = prefs.edit()
        if (entry == null) editor.remove(key) else editor.putString(key, entry.toJson().toString())
        editor.apply()
    }

    /** The chosen font's typeface, null while none is chosen or it can't be loaded. */
    fun typeface(): Typeface? = selectedEntry()?.let { FontCache.typeface(it) }

    companion object {
        const val GLOBAL = "pref_font_global"

        @JvmStatic
        fun global(context: Context) = FontPref(context.applicationContext, GLOBAL)
    }
}

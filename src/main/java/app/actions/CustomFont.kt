package app.actions

import android.graphics.Typeface
import android.widget.TextView

/**
 * Gives the text view the launcher font of [type] (the font slots of the launcher's font settings, e.g. 2 buttons,
 * 4 dialog titles, 10 search rows). Every slot uses the launcher's font (ch.android.launcher.font.FontPref.GLOBAL, picked in
 * FontSelectionActivity), else the system font, in the view's current style.
 */
fun TextView.setCustomFont(type: Int) {
    val style = typeface?.style ?: Typeface.NORMAL
    val font = ch.android.launcher.font.FontPref.global(context).typeface() ?: Typeface.DEFAULT
    setTypeface(Typeface.create(font, style), style)
}

package app.actions

import android.graphics.Typeface
import android.widget.TextView

/**
 * Gives the text view the launcher font of [type] (the font slots of the launcher's font settings, e.g. 2 buttons,
 * 4 dialog titles, 10 search rows). The launcher's font settings (a custom font per slot) are not in this build, so
 * every slot uses the system font in the view's current style.
 */
fun TextView.setCustomFont(type: Int) {
    val style = typeface?.style ?: Typeface.NORMAL
    setTypeface(Typeface.create(Typeface.DEFAULT, style), style)
}

package app.actions

import android.view.View
import android.view.ViewGroup

/** Turns the view and every view inside it on or off (a disabled switch can't be toggled). */
fun View.setViewEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).setViewEnabled(enabled)
    }
}

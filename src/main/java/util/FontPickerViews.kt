package util

import android.view.View
import ch.android.launcher.font.settingsui.FontSelectionActivity

/** Shows the view, or takes it out of the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Turns the view on or off, dimmed while off. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.4f
}

/** Whether the picker offers to delete the font files the user added (it does while it can add them). */
fun FontSelectionActivity.canDelete(): Boolean = true

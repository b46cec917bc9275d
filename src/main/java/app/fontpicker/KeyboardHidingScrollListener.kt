/*
 * Hides the soft keyboard as soon as the results list scrolls vertically, then gives focus to the
 * list so the previously focused view loses it.
 */
package app.fontpicker

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import ch.android.launcher.font.settingsui.FontSelectionActivity

internal class KeyboardHidingScrollListener(
    private val activity: FontSelectionActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Purely horizontal scrolls, with dy of 0, leave the keyboard alone; nothing happens
        // either when no view holds focus.
        if (dy != 0) {
            val activity = activity
            val focusView = activity.currentFocus
            if (focusView != null) {
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
                activity.binding.listResults.requestFocus()
            }
        }
    }
}

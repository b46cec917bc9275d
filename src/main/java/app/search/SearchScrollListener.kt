/*
 * While the settings search list scrolls vertically, hides the soft keyboard from the focused view
 * and moves focus to the activity's focusView.
 */
package app.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import ch.android.launcher.settings.ui.search.SettingsSearchActivity

class SearchScrollListener(private val activity: SettingsSearchActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolls with dy 0 (horizontal only, or no movement) change neither the keyboard nor
        // focus.
        if (dy != 0) {
            val viewState = SettingsSearchActivity.viewState
            val currentFocus = activity.currentFocus
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Skipped if no view currently holds focus when scrolling starts.
            currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
            // If focusView is null, no view is asked to take focus.
            activity.focusView?.requestFocus()
        }
    }
}

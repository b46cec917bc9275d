package ch.android.launcher.settings.ui.search

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The settings search screen, as far as app.search reads it: the view that takes focus back when
 * a scroll hides the keyboard, and the screen's saved view state.
 */
class SettingsSearchActivity : AppCompatActivity() {
    @JvmField
    var focusView: View? = null

    companion object {
        @JvmStatic
        var viewState: Any? = null
    }
}

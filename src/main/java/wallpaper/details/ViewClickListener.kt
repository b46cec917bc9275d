package wallpaper.details

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The wallpaper list's back button (type 2 of app.fenlerix.main.ViewClickListener, which is out of the build with the
 * onboarding screens it also serves): the same as the back key of the fragment's activity.
 */
class ViewClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

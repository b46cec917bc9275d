package app.compat

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Pixel sizes from dp, and the soft keyboard of a field. */
object DimensionUtil {
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = com.android.launcher3.Utilities.dpToPx(dp)

    /** The help pages' name for [dpToPx]. */
    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /** Hides the soft keyboard that [view]'s window shows. */
    @JvmStatic
    fun closeKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses [view] and shows the soft keyboard for it. */
    @JvmStatic
    fun openKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The search variant screen's name for [closeKeyboard]. */
    @JvmStatic
    fun hideKeyboard(view: View) = closeKeyboard(view)

    /** The search variant screen's name for [openKeyboard]. */
    @JvmStatic
    fun showKeyboard(view: View) = openKeyboard(view)
}

package helpers

import android.view.View

/** Sets the view VISIBLE (only when it is not already). */
fun View.showView() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

/** Sets the view GONE (only when it is not already). */
fun View.hideView() {
    if (visibility != View.GONE) visibility = View.GONE
}

package common

import android.view.View
import app.connectivity.ViewExtensions

/** Sets the view GONE (only when it is not already), as [ViewExtensions.hide]. */
fun View.hide() = ViewExtensions.hide(this)

/** Sets the view VISIBLE (only when it is not already), as [ViewExtensions.show]. */
fun View.show() = ViewExtensions.show(this)

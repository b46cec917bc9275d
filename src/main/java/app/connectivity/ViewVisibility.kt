@file:JvmName("ViewVisibility")

package app.connectivity

import android.view.View

/** Kotlin's view of [ViewExtensions]: hides the view (GONE) when it is not hidden already. */
fun View.hide() = ViewExtensions.hide(this)

/** Shows the view (VISIBLE) when it is not shown already. */
fun View.show() = ViewExtensions.show(this)

/** Makes the view INVISIBLE (it keeps its space) when it is not already. */
fun View.invisible() = ViewExtensions.invisible(this)

/** Hides the soft keyboard that this field opened. */
fun androidx.appcompat.widget.AppCompatEditText.hideKeyboard() = ViewExtensions.hideKeyboard(this)

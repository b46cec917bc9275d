@file:JvmName("ViewVisibility")

package app.connectivity

import android.view.View

/** Kotlin's view of [ViewExtensions]: hides the view (GONE) when it is not hidden already. */
fun View.hide() = ViewExtensions.hide(this)

/** Shows the view (VISIBLE) when it is not shown already. */
fun View.show() = ViewExtensions.show(this)

/*
 * Receives row clicks and long clicks; both default to no-ops, so overriding either is optional.
 */
package ch.android.launcher.search.variant

import android.view.View
import app.base.LayoutResHolder

interface SearchVariantListener {
    fun onItemClick(item: LayoutResHolder, position: Int) {}
    fun onItemLongClick(item: LayoutResHolder, view: View) {}
}

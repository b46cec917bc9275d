/*
 * Exposes SearchActivity.onItemLongClick as a two-argument function; a null model is passed
 * through with the view, not filtered.
 */
package ch.android.launcher.search

import android.view.View
import ch.android.launcher.search.models.CustomSearchUiModel

internal class ItemLongClickRef3(private val activity: SearchActivity) : Function2<CustomSearchUiModel?, View, Unit> {
    override fun invoke(p1: CustomSearchUiModel?, p2: View) {
        activity.onItemLongClick(p1, p2)
    }
}

/*
 * Wraps a bound receiver as a two-argument function that casts it to NewSearchActivity on every
 * call and forwards the possibly null item and pressed View to onItemLongClick.
 */
package ch.android.launcher.search

import android.view.View
import app.stopwatch.functions.ArityFunction2
import ch.android.launcher.search.models.CustomSearchUiModel
import kotlin.jvm.internal.h_2

internal class ItemLongClickRef2(receiver: Any) : h_2(2, receiver, NewSearchActivity::class.java, "onItemLongClick", "onItemLongClick(Lch/android/launcher/search/models/CustomSearchUiModel;Landroid/view/View;)V", 0), ArityFunction2<CustomSearchUiModel?, View, Unit> {
    override fun invoke(p1: CustomSearchUiModel?, p2: View) {
        (receiver as NewSearchActivity).onItemLongClick(p1, p2)
    }
}

/*
 * Wraps a bound receiver as a two-argument function that casts it to NewSearchActivity on every
 * call and forwards the list item and position to onSearchItemClick.
 */
package ch.android.launcher.search

import app.base.LayoutResHolder
import app.stopwatch.functions.ArityFunction2
import kotlin.jvm.internal.h_2

internal class SearchItemClickRef7(receiver: Any) : h_2(2, receiver, NewSearchActivity::class.java, "onSearchItemClick", "onSearchItemClick(Lcom/welrovan/android/base/BaseListItem;I)V", 0), ArityFunction2<LayoutResHolder, Int, Unit> {
    override fun invoke(p1: LayoutResHolder, p2: Int) {
        (receiver as NewSearchActivity).onSearchItemClick(p1, p2)
    }
}

/*
 * Lets SearchActivity.onSearchItemClick serve as a two-argument function, handing over the list
 * item and integer untouched.
 */
package ch.android.launcher.search

import com.welrovan.android.base.BaseListItem

internal class SearchItemClickRef4(private val activity: SearchActivity) : Function2<BaseListItem, Int, Unit> {
    override fun invoke(p1: BaseListItem, p2: Int) {
        activity.onSearchItemClick(p1, p2)
    }
}

/*
 * Adds the same pixel gap on all four sides of every item in a RecyclerView, taking the size
 * either directly or from a dimension resource.
 */
package ch.android.launcher.search.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(private val mItemOffset: Int) : RecyclerView.ItemDecoration() {
    constructor(context: Context, @DimenRes itemOffsetId: Int) : this(context.resources.getDimensionPixelSize(itemOffsetId))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets the gap on each side, so two neighbouring cells sit twice the offset
        // apart; for example, 8px gives 16px between them.
        this.mItemOffset.apply {
            outRect.set(this, this, this, this)
        }
    }

}

/*
 * Draws a divider across the list's inner width, inside its horizontal padding, under each visible
 * RecyclerView child except the last.
 */
package app.connectivity

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

internal class DividerDecoration(private val divider: Drawable) :
    RecyclerView.ItemDecoration() {

    /**
     * Calling from onDrawOver rather than onDraw
     * because the divider should be drawn over the list items
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val start = parent.paddingLeft
        val end = parent.width - parent.paddingRight
        // The inclusive range ends at childCount - 2, so five children get dividers under indices
        // 0..3, and zero or one child gives an empty range.
        val childCount = parent.childCount-2
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider sits below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            with(divider) {
                setBounds(start, top, end, bottom)
                draw(canvas)
            }
        }
    }
}

/*
 * Drag reordering for the group editor's list. Only GestureHandlerFactory rows may move up or
 * down, and swiping is off. onMove shifts the adapter's item list to match before notifying the
 * view.
 */
package app.factory

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.groups.GroupsAdapter
import app.launcher.GestureHandlerFactory

/** Reorders the group rows of [adapter] by long-press drag; the title and add rows stay on top. */
class LoadAlarmSnooze(private val adapter: GroupsAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(if (viewHolder is GestureHandlerFactory) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Positions below headerCount are the title and add rows, so refusing moves onto or from
        // them keeps those rows on top.
        if (to < adapter.headerCount || from < adapter.headerCount) return false
        if (from == to) return true
        // Moving from 3 to 5 removes item 3, shifting the old items 4 and 5 up one, then inserts
        // it at 5.
        adapter.items.add(to, adapter.items.removeAt(from))
        adapter.notifyItemMoved(from, to)
        adapter.pending = false
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}

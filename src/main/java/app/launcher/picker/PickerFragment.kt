package app.launcher.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.android.launcher.iconpack.PackIconPack

/**
 * The icon pack order (Settings → Icon packs): [AppListAdapter] lists the chosen packs above the divider, first
 * used first, and the other installed packs below it; taps and drags change it, and the order is saved as the
 * chosen packs (`pref_iconPacks`).
 */
class PickerFragment : Fragment() {
    private val adapter by lazy { AppListAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.itemTouchHelper = ItemTouchHelper(DragCallback(adapter)).also { it.attachToRecyclerView(list) }
        return list
    }

    override fun onPause() {
        super.onPause()
        saveOrder(adapter)
    }

    /** Moves a pack row by drag; the fixed rows stay, and crossing the divider chooses or drops the pack. */
    private class DragCallback(private val adapter: AppListAdapter) :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        override fun getDragDirs(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Int =
            if (holder.itemViewType == 1) super.getDragDirs(recyclerView, holder) else 0

        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = holder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (from < 0 || to <= 0 || to >= adapter.rows.size - 1) return false
            adapter.rows.add(to, adapter.rows.removeAt(from))
            if (from < adapter.dividerIndex && to >= adapter.dividerIndex) adapter.dividerIndex--
            else if (from > adapter.dividerIndex && to <= adapter.dividerIndex) adapter.dividerIndex++
            adapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, holder)
            recyclerView.post { adapter.notifyItemRangeChanged(1, adapter.rows.size - 1) }
            saveOrder(adapter)
        }
    }

    companion object {
        /** Saves the packs above the divider, in order, as the chosen icon packs. */
        @JvmStatic
        fun saveOrder(adapter: AppListAdapter) {
            val packs = (1 until adapter.dividerIndex).map { (adapter.rows[it] as BaseItem).entry }
                .filterIsInstance<PackIconPack>().map { it.packageName }
            val registry = adapter.iconPackState
            if (packs != registry.selectedPacks) registry.selectedPacks = packs
        }
    }
}

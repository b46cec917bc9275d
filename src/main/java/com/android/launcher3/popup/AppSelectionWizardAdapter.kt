/*
 * The adapter works on the list it was given and changes it in place. updateData empties and
 * refills that list, then redraws every row. Each bind reads the title and icon from the item's
 * ItemInfo and passes its selected holder to the binding. A row's tap flips that holder and then
 * calls back.
 */
package com.android.launcher3.popup

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.WorkspaceItemInfo
import com.android.launcher3.databinding.AdapterAppWizardItemBinding
import com.android.launcher3.model.AppWizardItem

/**
 * The wizard's app grid: icon, name and a check for each item. A tap flips the item's selected flag (the binding
 * follows it) and hands the item to [onItemClick].
 */
class AppSelectionWizardAdapter(
    private val items: ArrayList<AppWizardItem>,
    private val onItemClick: (AppWizardItem) -> Unit,
) : RecyclerView.Adapter<AppSelectionWizardAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterAppWizardItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows [list] in place of the current items. */
    fun updateData(list: List<AppWizardItem>?) {
        /**
         * items is the same ArrayList the constructor received, so clearing it also empties it for
         * whoever holds it; a null list leaves the grid empty.
         */
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterAppWizardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val info = item.itemInfo
        binding.appName.text = info.title
        // A WorkspaceItemInfo's own bitmap wins. Otherwise the package manager's icon for the
        // target activity is used. No target component, or a lookup that throws, sets a null
        // drawable, which clears the icon.
        val bitmap = (info as? WorkspaceItemInfo)?.iconBitmap
        binding.appIcon.setImageDrawable(
            if (bitmap != null) {
                BitmapDrawable(binding.root.resources, bitmap)
            } else {
                info.targetComponent?.let { cn ->
                    try {
                        binding.root.context.packageManager.getActivityIcon(cn)
                    } catch (e: Exception) {
                        null
                    }
                }
            },
        )
        // The binding gets the holder itself, not its current value, so the check can follow later
        // flips; executePendingBindings applies it at once rather than on the next frame.
        binding.setIsAppSelected(item.selected)
        binding.executePendingBindings()
        binding.appCard.setOnClickListener {
            // The flag is flipped before onItemClick runs, so the callback sees the new state. The
            // listener is set again on every bind, so a recycled row always acts on its current
            // item.
            item.selected.set(!item.selected.get())
            onItemClick(item)
        }
    }
}

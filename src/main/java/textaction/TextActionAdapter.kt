/*
 * Shows text-action rows from lists handed to ListAdapter, which diffs each new list against the
 * old one using DIFF. Each bind colours both texts according to the theme flag fixed at
 * construction. Every button passes the bound item to actionListener, which is read at click time,
 * so a listener set after binding still receives clicks.
 */
package textaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.R
import com.android.launcher3.databinding.CellTextActionBinding

/** The search screen's text-action row (cell_text_action): the term and URL, and its buttons, sent to [actionListener]. */
class TextActionAdapter(private val isDarkTheme: Boolean) :
    ListAdapter<TextActionModel, TextActionAdapter.Holder>(DIFF) {

    /**
     * While this is null, clicks do nothing.
     */
    var actionListener: TextActionListener? = null

    inner class Holder(val binding: CellTextActionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TextActionModel) {
            // The theme is fixed for the adapter's lifetime; a theme change needs a new adapter.
            val color = ContextCompat.getColor(
                itemView.context,
                if (isDarkTheme) R.color.search_text_color_dark else R.color.search_text_color_light
            )
            binding.tvTitle.text = item.term
            binding.tvTitle.setTextColor(color)
            binding.tvUrl.text = item.url
            binding.tvUrl.setTextColor(color)
            // Rebinding a holder replaces these listeners, so a click always reports the item
            // currently shown.
            binding.textPanel.setOnClickListener { actionListener?.onUrlClick(item) }
            binding.btnEdit.setOnClickListener { actionListener?.onEditClick(item) }
            binding.btnShare.setOnClickListener { actionListener?.onShareClick(item) }
            binding.btnCopy.setOnClickListener { actionListener?.onCopyClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CellTextActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(getItem(position))

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<TextActionModel>() {
            // Rows with the same URL but a different term count as the same row and are rebound in
            // place.
            override fun areItemsTheSame(oldItem: TextActionModel, newItem: TextActionModel) = oldItem.url == newItem.url
            // Data-class equality compares both term and url.
            override fun areContentsTheSame(oldItem: TextActionModel, newItem: TextActionModel) = oldItem == newItem
        }
    }
}

package app.launcher

import android.view.View
import android.widget.TextView
import app.factory.AppGroup
import app.groups.GroupItemClickListener
import app.groups.GroupsAdapter
import app.groups.ItemViewHolder

/**
 * The holder of a group row: its title and summary; a tap edits the group, the delete button
 * ([deleteId]) removes the row, a long press drags it.
 */
abstract class GestureHandlerFactory(val adapter: GroupsAdapter, itemView: View, deleteId: Int) : ItemViewHolder(itemView) {
    /** Set once the row was removed, so late clicks on it do nothing. */
    var removed = false
    val title: TextView = itemView.findViewById<TextView>(android.R.id.title)!!
    val summary: TextView = itemView.findViewById<TextView>(android.R.id.summary)!!
    val delete: View = itemView.findViewById<View>(deleteId)!!

    init {
        itemView.setOnClickListener(GroupItemClickListener(this, 0))
        delete.setOnClickListener(GroupItemClickListener(this, 1))
    }

    open fun bind(group: AppGroup) {
        removed = false
        title.text = group.title
        val text = group.getSummary(adapter.context)
        summary.text = text
        summary.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

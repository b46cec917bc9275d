package app.groups

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row holder of the group-list editor. */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/** The title row: the editor's title (getItemLimit() holds its string id). */
class FooterViewHolder(adapter: GroupsAdapter, itemView: View) : ItemViewHolder(itemView) {
    init {
        itemView.findViewById<TextView>(android.R.id.title)!!.setText(adapter.getItemLimit())
    }
}

/** The add row: asks the adapter for a new group, edits it, then lists it. */
class HeaderViewHolder(adapter: GroupsAdapter, itemView: View) : ItemViewHolder(itemView) {
    init {
        itemView.setOnClickListener { adapter.bindItem(AddGroupCallback(adapter)) }
    }
}

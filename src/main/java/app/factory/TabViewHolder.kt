package app.factory

import android.view.View
import app.launcher.GestureHandlerFactory
import com.android.launcher3.R
import tabs.TabScope

/** A drawer tab's row in the tab editor; the default tabs (not the user's) cannot be removed. */
class TabViewHolder(adapter: TabsAdapter, itemView: View) : GestureHandlerFactory(adapter, itemView, R.id.drawer_tab_delete) {
    override fun bind(group: AppGroup) {
        super.bind(group)
        delete.visibility = if (group is TabScope) View.VISIBLE else View.GONE
    }
}

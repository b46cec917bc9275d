package app.groups

import app.factory.AppGroup
import app.factory.HeaderClickHandler
import app.launcher.GestureHandler
import app.shortcut.ShortcutRules

/** A new group from the adapter's bindItem: edited first, then listed at the end (unsaved). */
class AddGroupCallback(val adapter: GroupsAdapter) : (AppGroup, Boolean) -> Unit {
    override fun invoke(group: AppGroup, animate: Boolean) {
        val handler = HeaderClickHandler(group.config)
        ShortcutRules.show(adapter.context, handler, animate) {
            handler.applyTo(group.config)
            adapter.items.add(GestureHandler(group))
            adapter.notifyItemInserted(adapter.items.size - 1)
            adapter.pending = false
        }
    }
}

/** After a group was edited (kind 20): the rows are redrawn and the edit awaits saving. */
class GroupChangedCallback(val adapter: GroupsAdapter, val kind: Int) : () -> Unit {
    override fun invoke() {
        adapter.pending = false
        adapter.notifyDataSetChanged()
    }
}

/** Saving a group's edit (kind 0): the edited values go to the group, then [callback] runs. */
class GroupEditSave(val group: AppGroup, val handler: HeaderClickHandler, val callback: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        handler.applyTo(group.config)
        callback()
    }
}

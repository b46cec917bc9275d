/*
 * Base adapter for a list of app groups, with optional footer and header rows ahead of them.
 * reload rebuilds items from getGroups. getItemViewType maps each item class to a view type, which
 * onCreateViewHolder turns into a holder. commitChanges writes the group order back to the store.
 * The pending flag links them: it starts true, click handlers set it false after editing the list,
 * and commitChanges only saves while it is false.
 */
package app.groups

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.actions.DataStores
import app.factory.AppGroup
import app.factory.GlowPickerMenuHost
import app.factory.GroupsManager
import app.launcher.GestureHandlerFactory
import app.launcher.GestureHandler
import app.groups.AddGroupCallback as LauncherCallbackHandler
import theme.color.AppTheme
import app.text.StringUtils
import app.factory.HeaderItem
import app.factory.FooterItem
import app.factory.LoadAlarmSnooze

abstract class GroupsAdapter(
    context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context
    val groupLimit: Int

    val items = ArrayList<NoOpsAlarmBinding>()

    /**
     * Number of non-group rows that reload places before the groups: 0, 1 or 2.
     */
    var headerCount = 0

    val settings: GlowPickerMenuHost
    /**
     * True means there is nothing to save; commitChanges skips its work until something sets this
     * false.
     */
    var pending = true

    val itemTouchHelper: ItemTouchHelper

    abstract fun getStore(): GroupsManager
    abstract fun createGroupViewHolder(parent: ViewGroup): GestureHandlerFactory
    abstract fun getGroups(): Collection<AppGroup>
    abstract fun bindItem(holder: LauncherCallbackHandler)
    abstract fun getItemLimit(): Int

    init {
        this.context = context
        this.settings = DataStores.getInstance(context).getMenuHost()
        this.groupLimit = AppTheme.Companion.getInstance(context).getGroupLimit()
        this.itemTouchHelper = ItemTouchHelper(LoadAlarmSnooze(this))
    }

    open fun createFooterItem(): NoOpsAlarmBinding? = FooterItem()

    open fun createHeaderItem(): NoOpsAlarmBinding? = HeaderItem()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: ItemViewHolder
        // View types 0, 1 and 2 must match the values getItemViewType returns for footer, header
        // and group items.
        when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                holder = FooterViewHolder(this, inflater.inflate(0x7f0e005e, parent, false))
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                holder = HeaderViewHolder(this, inflater.inflate(0x7f0e005d, parent, false))
            }
            2 -> {
                holder = this.createGroupViewHolder(parent)
            }
            else -> throw IllegalStateException(StringUtils.concatInt("Unknown view type ", viewType))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only group holders are bound; footer and header holders return here with no binding.
        val viewHolder = holder as? GestureHandlerFactory ?: return
        val item = this.items[position]
        val gestureItem = item as GestureHandler
        viewHolder.bind(gestureItem.group)
    }

    override fun getItemViewType(position: Int): Int {
        val item = this.items[position]
        return when (item) {
            is FooterItem -> 0
            is HeaderItem -> 1
            is GestureHandler -> 2
            else -> throw IllegalStateException("Unknown item class $item")
        }
    }

    override fun getItemCount(): Int = this.items.size

    fun reload() {
        this.items.clear()
        this.headerCount = 0

        // The footer item is added first, so with both present the order is footer at 0, header at
        // 1, then groups from index 2.
        val footer = createFooterItem()
        if (footer != null) {
            this.items.add(footer)
            this.headerCount++
        }

        val header = createHeaderItem()
        if (header != null) {
            this.items.add(header)
            this.headerCount++
        }

        val groups = this.getGroups()
        val groupItems = groups.map { GestureHandler(it) }
        this.items.addAll(groupItems)
        this.notifyDataSetChanged()
    }

    fun commitChanges() {
        if (this.pending) return

        val store = this.getStore()
        // The store gets the groups in current list order, skipping header and footer rows and any
        // item whose group is null.
        val groups = this.items
            .filterIsInstance<GestureHandler>()
            .mapNotNull { it.group }
        store.setGroups(groups)

        val scheduler = this.getStore()
        // saveGroups is called only after setGroups has received the new list.
        scheduler.saveGroups()

        // Reset so that a second call with no further edits does nothing.
        this.pending = true
    }
}

package app.factory

import android.content.Context
import com.android.launcher3.R
import tabs.CategoryTab
import tabs.CustomTab

/**
 * The drawer tabs: the default "All apps" tab ([TYPE_ALL_APPS]) followed by the user's tabs, a
 * custom tab with its picked apps ([TYPE_CUSTOM]) or a category tab whose apps a filter picks
 * ([TYPE_CATEGORY]).
 */
class TabsManager(manager: FormatDateLabel, type: GroupType) : GroupsManager(manager, type) {

    private data class TabCreator(val type: String) : GroupCreator {
        override fun createGroup(context: Context): Group? = when (type) {
            TYPE_ALL_APPS -> AnalyticsEventFactory(
                context, TYPE_ALL_APPS, context.getString(R.string.drawer_tab_all_apps), UserProfile(true, null)
            )
            TYPE_CUSTOM -> CustomTab(context)
            // The tab editor's type-4 smart tab (the first commit's PersonalizationGroup) is a category tab here.
            TYPE_CATEGORY, "4" -> CategoryTab(context)
            else -> null
        }
    }

    override fun getDefaultCreators(): List<GroupCreator> = listOf(TabCreator(TYPE_ALL_APPS))

    override fun create(type: String): GroupCreator = TabCreator(type)

    /** The tabs changed while shown: the callback brings the drawer up to date. */
    override fun onGroupsChanged(callback: Runnable) {
        callback.run()
    }

    /** Adds a new tab of the type after the others and saves the tabs. */
    fun addTab(type: String): Group? {
        val tab = create(type).createGroup(context) ?: return null
        setGroups(ArrayList(getGroups() + tab))
        saveGroups()
        return groups.lastOrNull { it.type == type } ?: tab
    }

    /** Removes a user tab (the default ones stay) and saves the tabs. */
    fun removeTab(tab: Group) {
        setGroups(ArrayList(getGroups().filter { it !== tab }))
        saveGroups()
    }

    companion object {
        const val TYPE_ALL_APPS = "0"
        const val TYPE_CUSTOM = "2"
        const val TYPE_CATEGORY = "3"
    }
}

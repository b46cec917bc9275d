package app.factory

import android.content.Context
import app.actions.LauncherDataStore

/**
 * The app drawer's grouping of apps: whether categorization is on, which kind of groups it uses
 * (drawer tabs or folders), and the managers that keep each kind in the preferences. One per
 * LauncherDataStore.
 */
class FormatDateLabel(val prefs: LauncherDataStore) {

    /** Categorization on: stored groups are used; off: only the default groups (the "All apps" tab). */
    fun isEnabled(): Boolean = prefs.sharedPrefs.getBoolean(KEY_ENABLED, true)

    /** The kind of groups the drawer shows while categorization is on. */
    val activeType: GroupType
        get() = GroupType.values().firstOrNull { it.name == prefs.sharedPrefs.getString(KEY_TYPE, null) }
            ?: GroupType.Tabs

    /** The drawer tabs, loaded from the preferences on first use. */
    val tabsManager: TabsManager by lazy { TabsManager(this, GroupType.Tabs).also { it.loadGroups() } }

    /** Called when the categorization settings change: the managers re-read whether they are in use. */
    fun onPrefsChanged() {
        tabsManager.checkIsEnabled {}
    }

    companion object {
        const val KEY_ENABLED = "pref_appsCategorizationEnabled"
        const val KEY_TYPE = "pref_appsCategorizationType"

        private var instance: FormatDateLabel? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FormatDateLabel {
            val prefs = LauncherDataStore.getInstance(context)
            return instance?.takeIf { it.prefs === prefs } ?: FormatDateLabel(prefs).also { groups ->
                instance = groups
                val refresh = DismissOrRefreshAction(groups, 1)
                prefs.changeHandlers[KEY_ENABLED] = refresh
                prefs.changeHandlers[KEY_TYPE] = refresh
            }
        }
    }
}

package tabs

import android.content.Context
import app.factory.SetCustomization
import app.factory.TabsManager
import com.android.launcher3.AppInfo
import com.android.launcher3.R
import com.android.launcher3.util.ComponentKey

/** A tab listing the apps the user picked for it; they are stored as component keys under "contents". */
class CustomTab(context: Context) :
    TabScope(context, TabsManager.TYPE_CUSTOM, context.getString(R.string.drawer_tab_new)) {

    @JvmField
    val contents: SetCustomization = object : SetCustomization("contents", HashSet<ComponentKey>()) {}

    init {
        addCustomization(contents)
    }

    /** The picked apps (the set is live: edits show once the tabs are saved). */
    @Suppress("UNCHECKED_CAST")
    val apps: MutableSet<ComponentKey>
        get() = contents.value as MutableSet<ComponentKey>

    override fun isInTab(app: AppInfo): Boolean = ComponentKey(app.componentName, app.user) in apps
}

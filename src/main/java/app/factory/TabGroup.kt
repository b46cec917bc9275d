package app.factory

import android.content.Context
import com.android.launcher3.AppInfo

/** A drawer tab: a group of the drawer's apps shown under its title. */
abstract class TabGroup(context: Context, type: String, title: String) : Group(type, context, title) {
    /** Whether the app is listed in this tab. */
    abstract fun isInTab(app: AppInfo): Boolean
}

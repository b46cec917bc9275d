package app.launcher

import com.android.launcher3.AppInfo
import com.android.launcher3.util.ComponentKey

/** The key the search results name an app by: its component and user. */
fun AppInfo.toComponentKey(): ComponentKey = ComponentKey(componentName, user)

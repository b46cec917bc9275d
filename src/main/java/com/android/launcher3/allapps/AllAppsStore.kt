package com.android.launcher3.allapps

import com.android.launcher3.AppInfo
import com.android.launcher3.util.ComponentKey

/** The installed apps the launcher holds in memory, looked up by component and user. */
class AllAppsStore(private val apps: () -> List<AppInfo>) {

    fun getApp(key: ComponentKey): AppInfo? =
        apps().firstOrNull { it.componentName == key.componentName && it.user == key.user }
}

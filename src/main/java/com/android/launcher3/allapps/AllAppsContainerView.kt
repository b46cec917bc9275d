package com.android.launcher3.allapps

import com.android.launcher3.AppInfo

/** The launcher's app list: here only the store of apps it shows. */
class AllAppsContainerView(apps: () -> List<AppInfo>) {
    val appsStore = AllAppsStore(apps)
}

package com.android.launcher3.model

import android.content.Context
import app.abtest.FeatureFlags
import com.android.launcher3.AppInfo
import com.android.launcher3.ItemInfo
import com.android.launcher3.LauncherAppState

/**
 * The "plus-one" apps: the installed ones among [plusOneApps], in rank order, which the launcher
 * places on the page after the first home screen.
 */
object PlusOneAppUtils {

    /** Package, label and rank of each plus-one app. */
    val plusOneApps: List<PlusOneAppModel> = listOf(
        PlusOneAppModel("com.android.vending", "Play Store", 1),
        PlusOneAppModel("com.google.android.apps.photos", "Gallery", 2),
        PlusOneAppModel("com.android.camera", "Camera", 3),
        PlusOneAppModel("com.google.android.GoogleCamera", "Camera", 3),
        PlusOneAppModel("com.android.settings", "Settings", 4),
        PlusOneAppModel("com.google.android.calculator", "Calculator", 5),
        PlusOneAppModel("com.google.android.calendar", "Calendar", 6),
        PlusOneAppModel("com.google.android.contacts", "Contacts", 7),
    )

    /** The installed plus-one apps as items to add (no placement spec), set from the app list. */
    @JvmStatic
    var appPairList: List<Pair<ItemInfo, Any?>>? = null
        private set

    @JvmStatic
    fun updateAppPairList(allApps: List<AppInfo>) {
        appPairList = sortByRank(allApps) { it.componentName.packageName }.map { Pair(it, null) }
    }

    @JvmStatic
    fun isAppWizardEnabled(context: Context): Boolean =
        FeatureFlags.isEnabled("platform_homescreen_app_selection_enable")

    /** The items of the plus-one apps among [items], in rank order. */
    @JvmStatic
    fun getPlusOneScreenAppList(appState: LauncherAppState, items: List<ItemInfo?>): List<ItemInfo> =
        sortByRank(items.filterNotNull()) { it.targetComponent?.packageName }

    private fun <T> sortByRank(items: List<T>, pkg: (T) -> String?): List<T> {
        val rank = plusOneApps.associate { it.pkgName to it.rank }
        return items.filter { pkg(it) in rank }.sortedBy { rank[pkg(it)] }
    }
}

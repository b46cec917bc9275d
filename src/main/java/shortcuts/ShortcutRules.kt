package shortcuts

import android.content.Context
import app.abtest.FeatureFlags
import app.label.AppInfoLabelProvider
import app.label.FolderLabelProvider
import app.label.LabelProvider
import app.label.WorkspaceLabelProvider
import com.android.launcher3.AppInfo
import com.android.launcher3.FolderInfo
import com.android.launcher3.ItemInfo
import com.android.launcher3.WorkspaceItemInfo
import connectivity.PopularApps

/**
 * Which icon long-press menu entries and analytics an item gets. The launcher's own icon (in the
 * app drawer or on the home screen) is the "eligible" item: it gets help, reset and uninstall. The
 * popular apps that the first run placed on the home screen are reported under their package.
 */
object ShortcutRules {

    private fun packageOf(itemInfo: ItemInfo): String? =
        (itemInfo as? AppInfo)?.componentName?.packageName ?: itemInfo.targetComponent?.packageName

    /** True for an app-drawer or home-screen icon that starts this app itself. */
    @JvmStatic
    fun isEligible(context: Context, itemInfo: ItemInfo): Boolean =
        (itemInfo is AppInfo || itemInfo is WorkspaceItemInfo) && packageOf(itemInfo) == context.packageName

    @JvmStatic
    fun isHomescreenShortcut(context: Context, itemInfo: ItemInfo): Boolean = isEligible(context, itemInfo)

    /** Apps and shortcuts can be customised (label, icon); folders and widgets cannot. */
    @JvmStatic
    fun isSupported(itemInfo: ItemInfo): Boolean = itemInfo is AppInfo || itemInfo is WorkspaceItemInfo

    /** A home-screen icon of one of the popular apps (PopularApps.sortedShortcutOrderMap). */
    @JvmStatic
    fun isPopularApp(context: Context, itemInfo: ItemInfo): Boolean =
        itemInfo is WorkspaceItemInfo && !isEligible(context, itemInfo) &&
            packageOf(itemInfo) in PopularApps.sortedShortcutOrderMap

    @JvmStatic
    fun isPopularAppShortcut(context: Context, itemInfo: ItemInfo): Boolean = isPopularApp(context, itemInfo)

    /** The popular app's package, the id its analytics events carry. */
    @JvmStatic
    fun getAnalyticsId(itemInfo: ItemInfo): String? = packageOf(itemInfo)

    @JvmStatic
    fun getPopularAppId(itemInfo: ItemInfo): String? = getAnalyticsId(itemInfo)

    /** Weather-screen ads are worth preloading only when one of them is switched on. */
    @JvmStatic
    fun isWeatherPreloadEnabled(): Boolean =
        FeatureFlags.isEnabled("enable_platform_weather_screen_top_spot_ad") ||
            FeatureFlags.isEnabled("enable_platform_weather_screen_infeed_ad")

    /**
     * The provider of an item's custom label and icon (app.label): AppInfoLabelProvider for drawer
     * apps, WorkspaceLabelProvider for home-screen icons, FolderLabelProvider for folders; null for
     * other items (widgets).
     */
    @JvmStatic
    fun getLabelProvider(context: Context, itemInfo: ItemInfo): LabelProvider? = when (itemInfo) {
        is AppInfo -> AppInfoLabelProvider.labelVersion.getInstance(context)
        is WorkspaceItemInfo -> WorkspaceLabelProvider.VERSION.getInstance(context)
        is FolderInfo -> FolderLabelProvider.VERSION.getInstance(context)
        else -> null
    }
}

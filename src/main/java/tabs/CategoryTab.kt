package tabs

import android.content.Context
import android.content.pm.PackageManager
import app.factory.CustomTitle
import app.factory.TabsManager
import app.filter.AppFilter
import app.filter.CategoryFilter
import app.filter.GameFilter
import com.android.launcher3.AppInfo
import com.android.launcher3.R

/**
 * A tab whose apps an app filter picks: the apps of one category ("game", "audio", "video",
 * "image", "social", "news", "maps", "productivity"), stored under "category".
 */
class CategoryTab(context: Context) :
    TabScope(context, TabsManager.TYPE_CATEGORY, context.getString(R.string.drawer_tab_category)) {

    val category = CustomTitle("category", "game")

    init {
        addCustomization(category)
    }

    override fun isInTab(app: AppInfo): Boolean {
        val info = try {
            context.packageManager.getApplicationInfo(app.componentName.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return filtersFor(category.value as String? ?: "game").any { it.matches(info) }
    }

    companion object {
        /** The category's filters, kept in AppFilter.registry; games also count by the older game flag. */
        @Suppress("UNCHECKED_CAST")
        fun filtersFor(name: String): List<AppFilter> {
            val registry = AppFilter.registry as LinkedHashMap<String, List<AppFilter>>
            return synchronized(registry) {
                registry.getOrPut(name) {
                    if (name == "game") listOf(CategoryFilter(name), GameFilter()) else listOf(CategoryFilter(name))
                }
            }
        }
    }
}

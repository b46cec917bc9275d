/*
 * Builds a SearchHeaderItem for index 0 and a SearchSettingItem for any other index, both for the
 * given activity.
 */
package app.search

import ch.android.launcher.settings.ui.search.SettingsSearchActivity

class SearchItemFactory(private val activity: SettingsSearchActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> SearchHeaderItem(activity)
            else -> SearchSettingItem(activity)
        }
    }
}

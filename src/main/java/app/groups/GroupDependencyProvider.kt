/*
 * Supplies one dependency of the group categorization screen by objectType: 0 the group limit, 1
 * to 3 a new object per call, 4 the menu host, 5 the activity.
 */
package app.groups

import android.content.Context
import app.actions.DataStores
import app.factory.AlarmBindingBase
import app.factory.DayChangeListener
import app.factory.CategoryStore
import theme.color.AppTheme
import ch.android.launcher.groups.ui.AppCategorizationFragment

class GroupDependencyProvider(
    val context: AppCategorizationFragment,
    val objectType: Int,
) : () -> Any? {
    /**
     * Any objectType outside 0 to 5 falls through to the shared DataStores instance.
     */
    override fun invoke(): Any? = when (objectType) {
        0 -> AppTheme.Companion.getInstance(context.getOurContext()).getGroupLimit()
        1 -> AlarmBindingBase(context.getOurContext())
        2 -> DayChangeListener(context.getOurContext())
        3 -> CategoryStore(context.getOurContext())
        4 -> context.getPrefs().getMenuHost()
        5 -> context.activity as Context
        else -> DataStores.getInstance(context.getOurContext())
    }
}

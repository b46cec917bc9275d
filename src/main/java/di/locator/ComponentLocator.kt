package di.locator

import android.content.Context
import components.AppComponentHolder

/** The screen graph lookup under the name AlarmItemView uses; util.android.ComponentLocator builds it. */
object ComponentLocator {
    @JvmStatic
    fun getComponent(context: Context): AppComponentHolder? = util.android.ComponentLocator.getSharedComponent(context)
}

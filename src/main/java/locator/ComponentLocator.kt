package locator

import android.content.Context
import components.AppComponentHolder

/** The screen graph lookup under the name AddAlarmActivity uses; util.android.ComponentLocator builds it. */
object ComponentLocator {
    @JvmStatic
    fun findComponent(context: Context): AppComponentHolder? = util.android.ComponentLocator.getSharedComponent(context)
}

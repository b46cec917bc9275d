package injection

import android.content.Context
import components.AppComponentHolder

/** The screen graph lookup under the name the alarm activities use; util.android.ComponentLocator builds it. */
object ComponentLocator {
    @JvmStatic
    fun locate(context: Context): AppComponentHolder? = util.android.ComponentLocator.getSharedComponent(context)
}

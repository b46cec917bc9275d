package di

import android.content.Context
import components.AppComponentHolder

/** The screen graph lookup under the name the onboarding and timer screens use; util.android.ComponentLocator builds it. */
object ComponentLocator {
    @JvmStatic
    fun findComponent(context: Context): AppComponentHolder? = util.android.ComponentLocator.getSharedComponent(context)
}

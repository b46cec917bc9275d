/*
 * Builds one gesture object per call, picking its type from an integer kind fixed at construction
 * and handing each the same controller.
 */
package gestures

import gestures.swipe.AppDrawerSwipeHandler
import gestures.swipe.DefaultSwipeHandler
import gestures.swipe.HomeSwipeHandler
import gestures.swipe.NotificationSwipeHandler
import gestures.swipe.OverviewSwipeHandler

class HandlerFactory(
    private val controller: GestureController,
    private val kind: Int
) : () -> Any {
    /**
     * Kinds 0 to 4 map to specific classes, and any other value, negatives included, gives a
     * DefaultSwipeHandler; kind 2 returns the GesturePrefs holder.
     */
    override fun invoke(): Any = when (kind) {
        0 -> HomeSwipeHandler(controller)
        1 -> AppDrawerSwipeHandler(controller)
        2 -> GesturePrefs(controller)
        3 -> NotificationSwipeHandler(controller)
        4 -> OverviewSwipeHandler(controller)
        else -> DefaultSwipeHandler(controller)
    }
}

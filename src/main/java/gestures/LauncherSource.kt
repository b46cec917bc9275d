/*
 * Supplies a handler chosen by kind: the launcher registry's handler or the controller's default.
 */
package gestures

import ch.android.launcher.LauncherRegistry

class LauncherSource(private val host: LauncherHolder, private val kind: Int) : () -> Any {
    /**
     * Only kind 0 consults the registry; every other kind returns the default swipe handler.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            LauncherRegistry.get(host.activity).getHandler()
        }
        else -> host.controller.defaultSwipeHandler
    }
}

/*
 * Fires the wrapped gesture handler when the launcher initializes this internal state, handing it
 * the launcher's GestureHandlerFactory, and always reports success. The cast throws
 * ClassCastException unless the launcher is a LawnchairLauncher.
 */
package launcher.gestures

import ch.android.launcher.LawnchairLauncher
import com.android.launcher3.Launcher
import com.android.launcher3.states.InternalStateHandler
import gestures.GestureHandler
import gestures.GestureHandlerFactory

class GestureStateHandler(val gestureHandler: GestureHandler) : InternalStateHandler() {
    override fun init(launcher: Launcher, alreadyOnHome: Boolean): Boolean {
        val factory: GestureHandlerFactory = (launcher as LawnchairLauncher).gestureHandlerFactory
        gestureHandler.onGestureTrigger(factory)
        return true
    }


}

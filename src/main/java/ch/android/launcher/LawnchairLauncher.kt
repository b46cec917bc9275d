package ch.android.launcher

import android.view.MotionEvent
import com.android.launcher3.Launcher
import gestures.GestureController

/** The home screen: the manifest's HOME and LAUNCHER activity. */
class LawnchairLauncher : Launcher() {

    /** The home screen's gestures (swipes, double tap, long press, home press). */
    val gestureController by lazy { GestureController(this) }
    val gestureHandlerFactory: GestureController get() = gestureController

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureController.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}

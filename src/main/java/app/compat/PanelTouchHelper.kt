package app.compat

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Window
import slide.PanelListener
import kotlin.math.abs

/**
 * Watches every touch of an activity's window for a leftward fling, more across than down, and
 * tells [callback] that the screen was swiped closed. The window's callback is wrapped, so views
 * that take the touches (a click-through background) don't hide the fling.
 */
class PanelTouchHelper(private val activity: Activity) {

    var callback: PanelListener? = null

    // Made on attach: the helper is built with the activity, before the activity has its context.
    private val detector by lazy { GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dx = e2.x - start.x
            if (dx < 0 && abs(dx) > abs(e2.y - start.y) && -velocityX > MIN_FLING_VELOCITY) {
                callback?.onSlideClosed()
                return true
            }
            return false
        }
    }) }

    fun attach() {
        val window = activity.window
        val original: Window.Callback = window.callback ?: return
        window.callback = object : Window.Callback by original {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                detector.onTouchEvent(event)
                return original.dispatchTouchEvent(event)
            }
        }
    }

    private companion object {
        const val MIN_FLING_VELOCITY = 500f
    }
}

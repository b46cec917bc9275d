/*
 * Turns raw touch events into a swipe-to-dismiss. track records where the finger went down, starts
 * a drag once the finger moves far enough outward, and moves panel with the finger. On release it
 * calls settle, which animates panel either off screen or back to 0. Progress and state changes
 * reach the single listener at every step. The direction comes from config, and sign turns every
 * outward distance into a positive number.
 */
package slidepanel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import slide.PanelConfig
import slide.SlideDirection
import kotlin.math.abs

/**
 * Holds a screen's content ([panel]) so that it can be swiped away the way [PanelConfig.position]
 * names: the content follows the finger, and on release it leaves when it went past the distance
 * threshold or was flung that way, else it settles back. The slide listener hears each step.
 */
@SuppressLint("ViewConstructor")
class SlidingPanelLayout(activity: Activity, private val panel: View, private val config: PanelConfig) :
    FrameLayout(activity) {

    /** Told of the panel's state (0 idle, 1 dragging, 2 settling), its progress and its end. */
    interface OnPanelSlideListener {
        fun onStateChanged(state: Int)
        fun onClosed()
        fun onOpened()
        fun onSlideChange(percent: Float)
    }

    /** Locks the panel in place (no swipe) or unlocks it. */
    interface SlidingInterface {
        fun lock()
        fun unlock()
    }

    /**
     * The minimum outward move before a drag starts, so taps and small jitters still reach the
     * child views.
     */
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var listener: OnPanelSlideListener? = null
    private var locked = false
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var velocityTracker: VelocityTracker? = null

    /**
     * Only flips locked; while locked, neither touch method tracks the gesture at all.
     */
    val defaultInterface: SlidingInterface = object : SlidingInterface {
        override fun lock() {
            locked = true
        }

        override fun unlock() {
            locked = false
        }
    }

    fun setOnPanelSlideListener(listener: OnPanelSlideListener) {
        this.listener = listener
    }

    /**
     * LEFT and TOP leave toward smaller coordinates. For LEFT, a finger going from x=300 to x=200
     * gives -100 × -1 = 100 px outward.
     */
    private val sign: Float
        get() = if (config.position == SlideDirection.LEFT || config.position == SlideDirection.TOP) -1f else 1f

    /**
     * Clamped to at least 1 so progress and threshold ratios never divide by zero before layout.
     */
    private fun size(): Float = (if (config.position.isHorizontal) width else height).toFloat().coerceAtLeast(1f)

    /** The move the finger made toward the way out, 0 or more. */
    private fun outward(ev: MotionEvent): Float =
        ((if (config.position.isHorizontal) ev.x - downX else ev.y - downY) * sign).coerceAtLeast(0f)

    /**
     * Once track reports a drag, the layout takes over the gesture from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !locked && track(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = !locked && (track(ev) || ev.actionMasked == MotionEvent.ACTION_DOWN)

    private fun track(ev: MotionEvent): Boolean {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val along = abs(if (config.position.isHorizontal) ev.x - downX else ev.y - downY)
                val across = abs(if (config.position.isHorizontal) ev.y - downY else ev.x - downX)
                // A drag starts only when the outward move passes the slop and the motion runs
                // more along the exit axis than across it.
                if (!dragging && outward(ev) > touchSlop && along > across) {
                    dragging = true
                    listener?.onStateChanged(STATE_DRAGGING)
                }
                if (dragging) moveTo(outward(ev))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                val tracker = velocityTracker
                velocityTracker = null
                // Units of 1000 give pixels per second, the unit of velocityThreshold.
                tracker?.computeCurrentVelocity(1000)
                val velocity = ((if (config.position.isHorizontal) tracker?.xVelocity else tracker?.yVelocity) ?: 0f) * sign
                tracker?.recycle()
                if (wasDragging) {
                    // Example with width 1000 and threshold 0.25: 300 px out gives 0.3 and the
                    // panel leaves. 200 px out with a fling of 1500 px/s past the 1000 px/s
                    // threshold also leaves.
                    val leaves = outward(ev) / size() > config.distanceThreshold || velocity > config.velocityThreshold
                    settle(leaves)
                }
                // Returning false for a gesture that never became a drag leaves taps unconsumed.
                return wasDragging
            }
        }
        return dragging
    }

    private fun moveTo(distance: Float) {
        if (config.position.isHorizontal) panel.translationX = distance * sign else panel.translationY = distance * sign
        listener?.onSlideChange(distance / size())
    }

    private fun settle(leaves: Boolean) {
        listener?.onStateChanged(STATE_SETTLING)
        // Leaving moves the panel one full size outward; staying returns it to 0.
        val target = if (leaves) size() * sign else 0f
        val animator = if (config.position.isHorizontal) panel.animate().translationX(target) else panel.animate().translationY(target)
        animator.setDuration(SETTLE_DURATION)
            .setUpdateListener { listener?.onSlideChange(abs(if (config.position.isHorizontal) panel.translationX else panel.translationY) / size()) }
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Idle is reported first, then exactly one of onClosed or onOpened, depending
                    // on the outcome chosen at release.
                    listener?.onStateChanged(STATE_IDLE)
                    if (leaves) listener?.onClosed() else listener?.onOpened()
                }
            })
            .start()
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        private const val SETTLE_DURATION = 200L
    }
}

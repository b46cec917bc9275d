/*
 * Keeps a full-screen sidebar panel in its own attached-dialog window and slides it along X
 * between a closed offset of minus the display width and an open offset of zero. Opening runs
 * through GestureHandler in switch_, and closing runs through the shared ValueAnimator in reset.
 * Finger drags in dispatchTouch move the panel directly, then settle by calling one of the two.
 * lastTouchX carries the latest offset from drags, moveByPercent and the back key into the close
 * animation, while the reset flag tracks whether the window uses its closed, pass-through layout.
 * setSideBarView must run before reset, switch_, the back key or touches, because it fills the
 * late-initialized sidebarView and adds the window.
 */
package com.welrovan.android.sidebar

import logging.AppLogger

import app.connectivity.DisplayUtils

import animation.DeliverBlock
import animation.GestureHandler

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.VelocityTracker
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs

/**
 * Drags and both animations also report the position to sidebarView and the listener as an open
 * fraction, from 0 for closed to 1 for open.
 */
class SlidingOverlay(ctx: Context) {
    private var overlayServiceListener: OverlayServiceListener? = null
    private val context: WeakReference<Context>
    private val wm: WindowManager
    private var displayPoint: Point = Point()
    private lateinit var sidebar: FrameLayout
    private lateinit var sidebarView: SidebarView
    /**
     * Closed-state flags: NOT_TOUCHABLE lets touches pass to the windows below and NOT_FOCUSABLE
     * keeps key events away, and from API 30 FLAG_ALT_FOCUSABLE_IM is added as well.
     */
    private val defaultFlags: Int = if (Build.VERSION.SDK_INT >= 30) {
        FLAG_FULLSCREEN or FLAG_LAYOUT_NO_LIMITS or FLAG_LAYOUT_IN_SCREEN or FLAG_NOT_TOUCHABLE or FLAG_NOT_FOCUSABLE or FLAG_ALT_FOCUSABLE_IM
    } else {
        FLAG_FULLSCREEN or FLAG_LAYOUT_NO_LIMITS or FLAG_LAYOUT_IN_SCREEN or FLAG_NOT_TOUCHABLE or FLAG_NOT_FOCUSABLE
    }
    /**
     * Open-state flags drop those flags, so the panel receives touches and, through the overriding
     * FrameLayout, the back key.
     */
    private val activeFlags: Int = FLAG_FULLSCREEN or FLAG_LAYOUT_NO_LIMITS or FLAG_LAYOUT_IN_SCREEN
    private val defaultParams: WindowManager.LayoutParams
    private val activeParams: WindowManager.LayoutParams
    private val setUpDone = AtomicBoolean(false)
    /**
     * True while the window uses defaultParams, whether closed or closing; switch_ sets it false
     * once activeParams is applied, and the back key only closes the panel when it is false.
     */
    private var reset: Boolean = true
    private val type: Int = TYPE_APPLICATION_ATTACHED_DIALOG
    private val format: Int = PixelFormat.TRANSLUCENT
    /**
     * Close animation: a fraction from 0 to 1 over 500 ms; reset moves its start to the current
     * offset, and its end handler puts the range back to 0..1.
     */
    private val valueAnimator: ValueAnimator = ObjectAnimator.ofFloat(*floatArrayOf(ANIM_MIN_VALUE, ANIM_MAX_VALUE)).setDuration(CLOSE_ANIM_DURATION)
    /**
     * Guards onAnimationEnd so its bookkeeping runs once per reset call; reset clears it before
     * starting.
     */
    var animationEnded = false
    /**
     * Last known X offset in pixels, from 0 (open) down to minus the display width (closed); -1
     * means none recorded, and reset then keeps the animator's current range.
     */
    var lastTouchX = DEFAULT_MINUS_ONE
    private var deltaX = 0f
    private var deltaY = 0f
    private var velocityTracker: VelocityTracker? = null
    /**
     * Set by a leftward move of more than 25 px that passed the horizontal check; on release it
     * chooses between settling by position and velocity or treating the gesture as a tap.
     */
    private var isHorizontalScrollDetected = false
    /**
     * The start point comes from ACTION_DOWN and the latest point from ACTION_MOVE, so deltas are
     * measured from the down point, not from the previous move.
     */
    private var dX1 = 0f
    private var dX2 = 0f
    private var dY1 = 0f
    private var dY2 = 0f
    /**
     * Last fraction seen by the close update listener, used to skip repeated values; -1 means no
     * value yet.
     */
    var animationValue = DEFAULT_MINUS_ONE

    @SuppressLint("ClickableViewAccessibility")
    private val mTouchListener = OnTouchListener(::dispatchTouch)

    init {
        context = WeakReference(ctx)
        val service = context.get()?.getSystemService(Context.WINDOW_SERVICE)
        wm = service as WindowManager
        displayPoint = DisplayUtils.getDisplaySize(wm);
        val orientation = ctx.resources.configuration.orientation
        val x = displayPoint.x
        val y = displayPoint.y

        // Example: with x 1080 and y 2340, portrait gives 1080 by 2340 and any other orientation
        // gives 2340 by 1080, because getWidth and getHeight swap the axes.
        val width = getWidth(x,y, orientation)
        val height = getHeight(x,y, orientation)

        defaultParams = WindowManager.LayoutParams(width,height,type,defaultFlags,format)
        activeParams = WindowManager.LayoutParams(width,height,type,activeFlags,format)
        // Key events reach this FrameLayout only while the window is focusable, that is, while it
        // uses activeParams.
        val sideBar = context.get()?.let {
            object: FrameLayout(it) {
                override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                    // On back release, sidebarView handles the key when canProcessBack allows.
                    // Otherwise an open panel is closed starting from offset 0, so the animation
                    // covers the full width, and the key is consumed.
                    if(event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK){
                        if(sidebarView.canProcessBack()) {
                            sidebarView.onBackPressed()
                            return true
                        }
                        if(!reset) {
                            AppLogger.logEvent(TAG, "dispatchKeyEvent()", "back key pressed")
                            lastTouchX = TOUCH_X_WHEN_SIDEBAR_OPENED
                            reset()
                            overlayServiceListener?.markHumanAction()
                            return true
                        }
                    }

                    return super.dispatchKeyEvent(event)
                }
            }
        }
        if (sideBar != null) {
            sidebar = sideBar
            sidebar.setOnTouchListener(mTouchListener)
        }

        animationValue = DEFAULT_MINUS_ONE

    }

    private fun getHeight(x: Int, y: Int, orientation: Int): Int {
        return when(orientation){
            Configuration.ORIENTATION_PORTRAIT -> {y}
            else -> {x}
        }
    }

    private fun getWidth(x: Int, y: Int, orientation: Int): Int {
        return when(orientation){
            Configuration.ORIENTATION_PORTRAIT -> {x}
            else -> {y}
        }
    }

    fun onConfigurationChanged() {
            displayPoint = DisplayUtils.getDisplaySize(wm)
    }

    /**
     * Parks the panel at the closed offset, then adds or re-adds the window with the pass-through
     * defaultParams; any exception from the window manager is ignored.
     */
    private fun setup() {
        // default close position
        sidebar.translationX = displayPoint.x * -1f

        try {
            // getAndSet marks the window as added and removes the earlier copy first, since
            // WindowManager rejects adding the same view twice.
            if (setUpDone.getAndSet(true)) {
                wm.removeView(sidebar)
            }

            val context = context.get()
            // Skips the add only for an Activity context that is finishing; a cleared or
            // non-Activity context still adds the window.
            if (context == null || context !is Activity || !context.isFinishing) {
                    wm.addView(sidebar, defaultParams)
            }
        } catch (ignore: Exception) {
        }

    }

    /**
     * Removes the window at once if it is attached, and clears setUpDone so the next setup adds it
     * without removing first.
     */
    fun clear() {
        try {
            if (ViewCompat.isAttachedToWindow(sidebar)) {
                wm.removeViewImmediate(sidebar)
            }
        } catch (ignore: Exception) {
        }

        setUpDone.set(false)
    }

    val isAnimationRunning: Boolean
        get() = valueAnimator.isRunning

    /**
     * True only at the fully open offset; -0f compares equal to 0f.
     */
    fun isVisibleTranslationX(): Boolean {
        return sidebar.translationX == 0f
    }

    /**
     * Maps progress to an offset: with width 1080, 0.5 gives 0.5*1080-1080 = -540, 0 gives the
     * closed offset and 1 the open one. The resulting translation is stored in lastTouchX for a
     * later close or swipe end.
     */
    fun moveByPercent(progress: Float) {
        val width = displayPoint.x
        GestureHandler.of(sidebar).apply {
            translationX(progress * width - width)
            duration(0)
            val endInterpolator = DecelerateInterpolator()
            if (customInterpolator != null) {
                prepareBlocks()
                blocks.items().forEach { dc: DeliverBlock -> dc.interpolator = animator().interpolator }
                customInterpolator = endInterpolator
                animator().interpolator = LinearInterpolator()
            } else animator().interpolator = endInterpolator
            start()
        }
        lastTouchX = sidebar.translationX
        displayPoint.x
    }

    /**
     * Closes the panel, but does nothing while a close is running, when the panel already sits at
     * the closed offset, or when the sidebar view is not attached.
     */
    fun reset() {
        if (valueAnimator.isRunning) {
            return
        }

        AppLogger.logCall(TAG,"reset()")

        if (sidebar.translationX == displayPoint.x * -1f) {
            sidebar.translationX
            return
        }

        if (ViewCompat.isAttachedToWindow(sidebarView.getView())) {
            // Switches back to the pass-through layout before animating, so touches reach the
            // windows below during the close.
            wm.updateViewLayout(sidebar, defaultParams)
            animationEnded = false
            val min = displayPoint.x * -1f
            if (lastTouchX != DEFAULT_MINUS_ONE) {
                // The start fraction is the current offset over the closed offset: -270 of -1080
                // gives 0.25, so the panel moves from -270 to -1080 and reports open fractions
                // from 0.75 down to 0.
                valueAnimator.setFloatValues(lastTouchX / min, ANIM_MAX_VALUE)
            }
            valueAnimator
                .addUpdateListener { animation: ValueAnimator ->
                    if (animation.getAnimatedValue() != animationValue) {
                        animationValue = animation.animatedValue as Float
                        val newValue = animationValue * (displayPoint.x * -1f)
                        // A fraction of 0 leaves the translation unchanged; any other value is
                        // applied as the fraction times minus the width.
                        if (animationValue > 0) {
                            sidebar.translationX = newValue
                        }
                        sidebarView.onSidebarMove(1 - animationValue)
                        overlayServiceListener?.onSidebarMove(1 - animationValue)
                    }
                }
            valueAnimator
                .addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // Restores the 0..1 range, sets lastTouchX to the closed offset, and tells the
                    // listener the panel is closed at fraction 0.
                    override fun onAnimationEnd(animation: Animator) {
                        if (!animationEnded) {
                            animationEnded = true
                            animationValue = DEFAULT_MINUS_ONE
                            setToOpenTouchX()
                            valueAnimator.setFloatValues(ANIM_MIN_VALUE, ANIM_MAX_VALUE)
                            overlayServiceListener?.reset()
                            overlayServiceListener?.onSidebarMove(ANIM_MIN_VALUE)
                            sidebar.translationX
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            valueAnimator.setInterpolator(DecelerateInterpolator())
            valueAnimator.start()
            // sidebarView.onActivityPause is called as the close starts, not when it ends.
            sidebarView.onActivityPause()
            reset = true
        }
    }

    fun touchEvent(event: MotionEvent) {
        mTouchListener.onTouch(sidebar, event)
    }

    /**
     * Fills sidebarView and gives both layouts the parent window token that an attached dialog
     * window needs, then moves the view into the panel.
     */
    fun setSideBarView(sidebarView: SidebarView, token: IBinder) {
        this.sidebarView = sidebarView

        defaultParams.token = token
        activeParams.token = token

        sidebar.removeAllViews()

        val view = sidebarView.getView()
        // A view can have only one parent, so it is detached from any previous parent before
        // addView.
        removeFromParent(view)

        val context = view.context
        // Returns before setup when the view's AppCompatActivity is finishing, so no window is
        // added in that case.
        if (context is AppCompatActivity && context.isFinishing) {
            return
        }

        sidebar.addView(view)
        setup()
    }

    /**
     * Records the open offset 0, so a following reset animates over the full width.
     */
    fun setToCloseTouchX() {
        lastTouchX = TOUCH_X_WHEN_SIDEBAR_OPENED
    }

    /**
     * Records the closed offset, minus the display width.
     */
    fun setToOpenTouchX() {
        lastTouchX = displayPoint.x * -1f
    }

    /**
     * end() jumps to the final value, so the update listener sees 1 and onAnimationEnd runs its
     * bookkeeping at once.
     */
    fun stopAnimation() {
        if (valueAnimator.isRunning) {
            valueAnimator.end()
        }
    }

    fun getOverlayServiceListener(): OverlayServiceListener? {
        return overlayServiceListener
    }

    fun setOverlayServiceListener(overlayServiceListener: OverlayServiceListener?) {
        this.overlayServiceListener = overlayServiceListener
    }

    private fun removeFromParent(view: View?): Unit? =
        (view?.parent as? ViewGroup)?.removeView(view)

    /**
     * Settles a drag against the midpoint, which is -540 for width 1080. Past it toward closed,
     * for example at -800, the panel opens only for a velocity above 100 px/s. Nearer open, for
     * example at -200, it opens unless the velocity is -100 or lower, so closing from there needs
     * a leftward fling.
     */
    fun onScrollInteractionEnd(velocityX: Int = 0) {

        val definedValue = (displayPoint.x * -1f)/2

        if(lastTouchX < definedValue) {
            handleOverlay(velocityX > SWIPE_VELOCITY_THRESHOLD)
        }else {
            handleOverlay(velocityX > -SWIPE_VELOCITY_THRESHOLD)
        }
    }

    /**
     * Marks the action as human before opening with switch_ or closing with reset.
     */
    private fun handleOverlay(isOpen: Boolean) {
        overlayServiceListener?.markHumanAction()
        if(isOpen) {
            switch_()
        } else {
            reset()
        }
    }

    /**
     * Opens the panel, and returns at once when it is already at 0 with the active layout.
     */
    fun switch_(withAnimation: Boolean = true) {
        if (sidebar.translationX == TOUCH_X_WHEN_SIDEBAR_OPENED && !reset) {
            return
        }


        if (withAnimation) {
            GestureHandler.of(sidebar).apply {
                translationX(0f)
                // The formula treats the animated value as an offset: -540 with width 1080 gives
                // an open fraction of 0.5.
                onUpdate { animation: ValueAnimator ->
                    val openValue = 1 - (animation.animatedValue as Float) / (displayPoint.x * -1f)
                    sidebarView.onSidebarMove(openValue)
                    overlayServiceListener?.onSidebarMove(openValue)
                }
                // If the panel is still closed after the animation, reset is set true so that the
                // retry passes the early return.
                onEnd { _ ->
                    overlayServiceListener?.switch_()
                    overlayServiceListener?.onSidebarMove(ANIM_MAX_VALUE)
                    lastTouchX = TOUCH_X_WHEN_SIDEBAR_OPENED
                    sidebar.translationX
                    // still in the closed position after the animation: open it again
                    if (sidebar.translationX == displayPoint.x * -1f) {
                        reset = true
                        switch_(true)
                    }
                }
                duration(OPEN_ANIM_DURATION)
                start()
            }
        } else {
            sidebar.translationX = 0f
            overlayServiceListener?.switch_()
            overlayServiceListener?.onSidebarMove(ANIM_MAX_VALUE)
            sidebarView.onSidebarMove(ANIM_MAX_VALUE)
            lastTouchX = TOUCH_X_WHEN_SIDEBAR_OPENED
        }
        // The layout switch and reset = false happen right after the animation starts, not when it
        // ends, and both are skipped for a finishing AppCompatActivity.
        sidebarView.onSidebarResume()
        if (isActivityFinishing()) {
            return
        }

        wm.updateViewLayout(sidebar, activeParams)
        reset = false
    }

    /**
     * Drags follow the finger relative to the down point, clamped between minus the width and 0;
     * every event is consumed.
     */
    private fun dispatchTouch(view: View, event: MotionEvent): Boolean {
        var open = false

        initVelocityTracker(event)

        when (event.action) {
            ACTION_DOWN -> {
                dX1 = event.x
                dY1 = event.y
            }

            ACTION_MOVE -> {
                dX2 = event.x
                dY2 = event.y
                deltaY = dY2 - dY1
                deltaX = dX2 - dX1

                // Clamp example with width 1080: a deltaX of 50 gives 0, -300 gives -300 with an
                // open fraction of 1 - (-300 / -1080) ≈ 0.72, and -1500 gives -1080.
                var minX: Float = TOUCH_X_WHEN_SIDEBAR_OPENED
                val maxX: Float = displayPoint.x * -1f

                minX = if (deltaX > minX) {
                    TOUCH_X_WHEN_SIDEBAR_OPENED
                } else {
                    when {
                        deltaX < maxX -> maxX
                        else -> {
                            deltaX
                        }
                    }
                }

                // Mostly vertical moves are ignored unless an earlier move already counted as
                // horizontal.
                if (abs(deltaX) > abs(deltaY) || isHorizontalScrollDetected) {
                    lastTouchX = minX
                    sidebar.translationX = lastTouchX
                    val openValue = (1 - minX / maxX)
                    sidebarView.onSidebarMove(openValue)
                    overlayServiceListener?.onSidebarMove(openValue)
                    if (abs(deltaX) > MIN_SWIPE_DISTANCE && deltaX < 0) {
                        open = true
                    }
                }
                // Recomputed on each move, so a later move of 25 px or less to the left, or any
                // move right of the down point, clears it.
                isHorizontalScrollDetected = open
            }

            // A release after a horizontal drag settles by position and by velocity in px/s. Any
            // other release, including one that moved only vertically, opens the panel like a tap.
            ACTION_UP, ACTION_CANCEL -> {
                    if(isHorizontalScrollDetected) {
                        velocityTracker?.computeCurrentVelocity(1000)
                        onScrollInteractionEnd(velocityTracker?.xVelocity?.toInt() ?: 0)
                        releaseVelocityTracker()
                        isHorizontalScrollDetected = false
                    }else{
                        overlayServiceListener?.markHumanAction()
                        switch_()
                    }
            }

            else -> return true
        }
        return true
    }

    /**
     * One tracker is kept across events and fed every event, including the down.
     */
    private fun initVelocityTracker(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    /**
     * Called only when a horizontal drag ends.
     */
    private fun releaseVelocityTracker() {
        velocityTracker?.run {
            clear()
            recycle()
            velocityTracker = null
        }
    }

    /**
     * False for a cleared context or for any context that is not an AppCompatActivity.
     */
    private fun isActivityFinishing() = if (context.get() is AppCompatActivity)
        (context.get() as AppCompatActivity).isFinishing
    else false

    companion object {
        /**
         * -0f equals 0f under ==, so comparisons with this value match an offset of 0.
         */
        const val TOUCH_X_WHEN_SIDEBAR_OPENED = -0f
        private const val MIN_SWIPE_DISTANCE = 25
        /**
         * Sentinel meaning "none yet" for lastTouchX and animationValue.
         */
        private const val DEFAULT_MINUS_ONE = -1f
        private const val CLOSE_ANIM_DURATION = 500L
        private const val OPEN_ANIM_DURATION = 200L
        private const val SWIPE_VELOCITY_THRESHOLD = 100
        private const val ANIM_MIN_VALUE = 0f
        private const val ANIM_MAX_VALUE = 1f
        private const val TAG ="SlidingOverlay"
    }
}

/*
 * Runs the sidebar notch on the launcher home screen: a tap opens the sidebar, and a long press
 * opens a menu with drag-to-move and hide options. setupNotch must be called first, because it
 * looks up the container and thumbnail views that every other method reads. updateState stores the
 * current NotchState and maps it to an animation or the menu. The touch listener reads that state
 * to decide whether a gesture drags the notch or opens the sidebar. dY, recorded on touch down,
 * ties the finger to the view's Y while dragging.
 */
package com.android.launcher3.notch

import app.abtest.FeatureFlags
import app.actions.LauncherDataStore
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.android.launcher3.Launcher
import com.android.launcher3.R
import com.android.launcher3.Utilities
import app.connectivity.SharedPreferencesDataStore
import app.connectivity.CommonUtils.trackEvent
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.parcel.PrefsProvider
import app.perf.AppSearchUtils

class NotchManagerImpl(val launcher: Launcher) : NotchManager {


    /**
     * Read by the touch listener. It starts as SHOWN and changes only through updateState.
     */
    private var mState: NotchState = NotchState.SHOWN
    private var mContainerNotch: FrameLayout? = null
    /**
     * Offset from the finger's raw Y to the view's Y at touch down, so dragging keeps the same
     * grab point. For example, a view at 300 and a finger at 320 give -20, so a move to 400 places
     * the view at 380.
     */
    var dY = 0f
    var downRawY = 0f
    private var overlayView: NotchOverlayView? = null
    var isLongPress = false
    /**
     * Container Y when the menu opened. getNewY results are compared against it to tell a real
     * move from jitter.
     */
    var originalY = 0f
    private var thumbNailView: View? = null

    override fun setupNotch() {
        initViews()
        // Until the user has used the setting, a feature flag decides visibility, and that choice
        // is stored as the notch preference.
        if (!hasUserInteractedWithSettings) {
            val toShow = FeatureFlags.isEnabled("enable_sidebar_notch")
            if (toShow) showNotch() else hideNotch()
            lawnChairPrefs
                .putNotchEnabled(toShow)
        } else {
            updateNotchVisibility()
        }
    }

    /**
     * Converts the given position to pixels with the system density rounded to an integer. For
     * example, density 2.75 rounds to 3, so 50 becomes a 150 px top margin. It must run after
     * setupNotch has found the container.
     */
    override fun moveNotchIfWidgetEnable(notchPositionAfterWidgetImport: Int) {
        (mContainerNotch?.layoutParams as FrameLayout.LayoutParams).topMargin =
            Resources.getSystem().displayMetrics.density.roundToInt() * notchPositionAfterWidgetImport
    }

    /**
     * Read from the launcher preferences. onHideClicked writes this key through the PrefsProvider
     * data store.
     */
    private val hasUserInteractedWithSettings: Boolean
        private get() {
            return mSharedPrefs.getBoolean("has_user_interacted_with_notch_setting", false)
        }
    private val mSharedPrefs: SharedPreferences
        private get() {
            return Utilities.getPrefs(launcher)
        }

    override fun updateNotchVisibility() {
        if (lawnChairPrefs.isNotchVisible()) {
            showNotch()
        } else {
            hideNotch()
        }
    }

    /**
     * Ends a drag by clearing the dragging flag. A move is reported only when the final clamped Y
     * is more than threshold from originalY. Returning to SHOWN lets taps open the sidebar again.
     */
    private fun moveAfterLongPressed(event: MotionEvent, view: View) {
        launcher.isSideBarDragging = false
        if ((abs(originalY - getNewY(event)) > threshold)) {
            trackEvent("MinusOne_Notch_Moved")
        }
        updateState(NotchState.SHOWN)
    }

    /**
     * The returned point's x holds the top edge and its y holds the left edge, both in screen
     * coordinates. The global call overwrites what the local call wrote, and a missing container
     * yields (0, 0).
     */
    override fun getNotchPoint(): Point {
        val globalVisibilityRect = Rect()
        mContainerNotch?.getLocalVisibleRect(globalVisibilityRect)
        mContainerNotch?.getGlobalVisibleRect(globalVisibilityRect)
        return Point(globalVisibilityRect.top, globalVisibilityRect.left)
    }

    /**
     * The state is stored before acting. So LONG_PRESSED takes effect in the touch listener even
     * when the menu flag is off and no menu appears.
     */
    override fun updateState(state: NotchState) {
        mState = state
        when (state) {
            NotchState.SHOWN -> mContainerNotch?.let {
                showView(it)
            }
            NotchState.LONG_PRESSED -> if (menuFeatureEnabled) {
                showPopupMenu()
            }
            NotchState.DRAG_ANIMATION -> mContainerNotch?.let {
                showDragAnimation(it)
            }
            NotchState.HIDDEN -> mContainerNotch?.let {
                hideView(it)
            }
            NotchState.EXPANSION -> mContainerNotch?.let {
                showExpandAnimation(it)
            }
        }
    }

    private val menuFeatureEnabled: Boolean
        get() = FeatureFlags.isEnabled("Homescreen_Notch_Menu_Enable")

    private fun removeViewFromNotch() {
        thumbNailView?.let {
            mContainerNotch?.removeView(it)
        }
    }

    /**
     * Removing first means a thumbnail already in the container is not added twice when showNotch
     * runs again.
     */
    private fun addViewToNotch() {
        thumbNailView?.let {
            mContainerNotch?.removeView(it)
            mContainerNotch?.addView(it)
        }
    }

    private val lawnChairPrefs: LauncherDataStore
        get() = AppSearchUtils.getLauncherDataStore(launcher)

    private fun showNotch() {
        addViewToNotch()
        mContainerNotch?.visibility = View.VISIBLE
        setNotchInteractionListeners()
    }

    private fun setNotchInteractionListeners() {
        mContainerNotch?.setOnLongClickListener {
            updateState(NotchState.LONG_PRESSED)
            trackEvent("MinusOne_Notch_LongPressed")
            return@setOnLongClickListener true
        }
        // While LONG_PRESSED, every event is consumed: moves drag the notch and up ends the drag.
        // While SHOWN, down records the grab offset and returns false, so the view's own
        // long-press detection still runs, and up opens the sidebar. Other states return false.
        mContainerNotch?.setOnTouchListener { view, event ->
            if (mState == NotchState.LONG_PRESSED) {
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> moveAlongLongPressed(event, view)
                    MotionEvent.ACTION_UP -> moveAfterLongPressed(event, view)
                    else -> mContainerNotch?.invalidate()
                }
                return@setOnTouchListener true
            } else if (mState == NotchState.SHOWN) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawY = event.rawY
                        dY = view.y - downRawY
                    }
                    MotionEvent.ACTION_UP -> {
                        launcher.mSlideProcessor.showSideBar()
                        launcher.fireSwipeRightEvent("notch")
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Moves the view with zero duration to the clamped finger position. Once it leaves the
     * threshold band around originalY, the menu is closed.
     */
    private fun moveAlongLongPressed(event: MotionEvent, view: View) {
        launcher.isSideBarDragging = true
        if ((abs(originalY - getNewY(event)) > threshold)) {
            overlayView?.animateClose()
        }
        view.animate().y(getNewY(event)).setDuration(0).start()
    }

    /**
     * Anchors the menu to the container's bounds and saves the Y at that moment as the base for
     * move detection.
     */
    private fun showPopupMenu() {
        mContainerNotch?.let {
            overlayView = NotchOverlayView.showForNotch(
                launcher,
                RectF(launcher.getViewBounds(it)),
                optionItems
            )
            originalY = mContainerNotch?.y ?: 0f
        }
    }

    /**
     * Built anew on each read. Each action calls notchOverlayViewListener.
     */
    private val optionItems: List<NotchOverlayView.OptionItem>
        get() = listOf(
            NotchOverlayView.OptionItem(
                R.string.drag_to_move_notch,
                R.drawable.ic_notch_drag_move,
                { notchOverlayViewListener.onDragToMoveClicked() }
            ),
            NotchOverlayView.OptionItem(
                R.string.hide_notch,
                R.drawable.ic_notch_hide,
                { notchOverlayViewListener.onHideClicked() }
            )
        )

    /**
     * Both options clear overlayView after acting. Hide stores the notch as disabled and sets the
     * interaction flag, but does not change the container's visibility here.
     */
    private val notchOverlayViewListener = object : NotchOverlayViewListener {
        override fun onDragToMoveClicked() {
            updateState(NotchState.DRAG_ANIMATION)
            trackEvent(
                "MinusOne_Notch_DragToMove_Clicked",
            )
            overlayView = null
        }

        override fun onHideClicked() {
            lawnChairPrefs.putNotchEnabled(false)
            (PrefsProvider.getInstance(launcher).dataStore as SharedPreferencesDataStore)
                .putBoolean("has_user_interacted_with_notch_setting", true)
            trackEvent(
                "MinusOne_Notch_Hide_Clicked",
            )
            overlayView = null
        }
    }

    /**
     * The local originalY shadows the field and equals the view's Y at the last touch down. With
     * REVERSE and repeatCount 3, there are four 500 ms passes (down 40dp, up, down, up), so the
     * view ends where it started. End or cancel returns to SHOWN.
     */
    private fun showDragAnimation(view: View) {
        val originalY = downRawY + dY
        val toY = originalY + dragAnimationDistance
        ObjectAnimator.ofFloat(view, View.Y, originalY, toY).apply {
            interpolator = LinearInterpolator()
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 3
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    updateState(NotchState.SHOWN)
                }

                override fun onAnimationCancel(animator: Animator) {
                    updateState(NotchState.SHOWN)
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }.start()
    }

    // Plays only once; the shown flag is persisted afterwards.
    private fun showExpandAnimation(view: View) {
        val isShown =
            (PrefsProvider.getInstance(launcher).dataStore as SharedPreferencesDataStore)
                .getBoolean("is_expand_animation_shown", false)

        if (!isShown) {
            // The single value animates from the current scale to 1.08. repeatCount 5 with REVERSE
            // gives six 500 ms passes that end back at the start scale. The flag is written right
            // after start, not when the animation ends.
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 1.08f), //maxScale
                PropertyValuesHolder.ofFloat("scaleY", 1.08f)  //maxScale
            ).apply {
                interpolator = LinearInterpolator()
                duration = 500
                repeatMode = ValueAnimator.REVERSE
                repeatCount = 5
            }.start()
            (PrefsProvider.getInstance(launcher).dataStore as SharedPreferencesDataStore)
                .putBoolean("is_expand_animation_shown", true)
        }
    }

    /**
     * Unlike hideView, this hides at once with no animation and detaches the thumbnail. The
     * listeners stay attached.
     */
    private fun hideNotch() {
        removeViewFromNotch()
        mContainerNotch?.visibility = View.GONE
    }

    /**
     * Does nothing while the preference is off. Otherwise it fades the view and slides it left by
     * its own width, then sets GONE when the animation ends.
     */
    private fun hideView(view: View) {
        if (!lawnChairPrefs.isNotchVisible()) {
            return
        }
        view.animate()
            .alpha(0f)
            .translationX(-1f * view.width)
            .setInterpolator(AccelerateInterpolator(1f))
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    /**
     * Mirrors hideView, again doing nothing while the preference is off.
     */
    private fun showView(view: View) {
        if (!lawnChairPrefs.isNotchVisible()) {
            return
        }
        view.animate()
            .alpha(1f)
            .translationX(0f)
            .setInterpolator(DecelerateInterpolator(1.4f))
            .setListener(object : Animator.AnimatorListener {
                // Makes the view visible as the animation begins, because hideView leaves it GONE.
                override fun onAnimationStart(animation: Animator) {
                    view.alpha = 0.5f
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.VISIBLE
                    view.alpha = 1.0f
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    /**
     * thumbNailView may be null; add and remove then do nothing.
     */
    private fun initViews() {
        mContainerNotch = launcher.findViewById(R.id.container_notch)
        thumbNailView = launcher.sidebar?.thumbnailView
    }

    /**
     * Clamps between the top and bottom sidebar offsets. For example, with height 2000, top 100
     * and bottom 150: rawY 50 with dY -20 gives 30, which is raised to 100; rawY 2200 gives 2180,
     * which is lowered to 1850.
     */
    private fun getNewY(event: MotionEvent): Float {
        val containerHeight = launcher.resources.displayMetrics.heightPixels
        var newY: Float = event.rawY + dY
        newY = max(launcher.topOffset_sidebar.toDouble(), newY.toDouble()).toFloat()
        return min((containerHeight - launcher.bottomOffset_sidebar).toDouble(), newY.toDouble()).toFloat()
    }

    companion object {
        const val TAG = "##NotchManagerImpl##"

        /**
         * Converted again on each access, as is threshold.
         */
        private val dragAnimationDistance: Float
            get() = Utilities.dpToPx(40).toFloat()

        private val threshold: Int
            get() = Utilities.dpToPx(10)
    }
}

package com.android.launcher3.sidebar

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.android.launcher3.Launcher
import com.android.launcher3.R
import com.android.launcher3.Utilities
import kotlin.math.abs

/**
 * The layer around the home screen's content that holds the notch and takes the sidebar's opening
 * drag: a touch that starts within [EDGE_WIDTH_DP] of the left edge and moves right, more across
 * than down, drags the sidebar open by the distance moved over the width; the release opens or
 * closes it by position and speed. Other touches go to the home screen below.
 */
@SuppressLint("ViewConstructor")
class SidebarEdgeLayer(private val launcher: Launcher, private val sidebar: LauncherSidebar) : FrameLayout(launcher) {

    private val touchSlop = ViewConfiguration.get(launcher).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var tracking = false
    private var dragging = false
    private var velocityTracker: VelocityTracker? = null

    init {
        id = R.id.sidebar_edge_layer
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = track(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = track(ev) || tracking

    private fun track(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
                tracking = downX <= Utilities.dpToPx(EDGE_WIDTH_DP) && !sidebar.isOpen && !launcher.isSideBarDragging
                velocityTracker?.recycle()
                velocityTracker = if (tracking) VelocityTracker.obtain() else null
            }
            MotionEvent.ACTION_MOVE -> {
                if (!tracking) return false
                val dx = ev.x - downX
                if (!dragging && dx > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    sidebar.onEdgeDragStart()
                }
                if (dragging && width > 0) sidebar.onEdgeDrag(dx / width)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.addMovement(ev)
                velocityTracker?.computeCurrentVelocity(1000)
                val velocityX = velocityTracker?.xVelocity?.toInt() ?: 0
                velocityTracker?.recycle()
                velocityTracker = null
                val wasDragging = dragging
                dragging = false
                tracking = false
                if (wasDragging) sidebar.onEdgeDragEnd(if (ev.actionMasked == MotionEvent.ACTION_CANCEL) 0 else velocityX)
                return wasDragging
            }
        }
        velocityTracker?.addMovement(ev)
        return dragging
    }

    companion object {
        /** How far from the left edge the opening drag may start. */
        const val EDGE_WIDTH_DP = 32
    }
}

package com.android.launcher3.sidebar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.android.launcher3.R
import com.welrovan.android.sidebar.SidebarHost
import com.welrovan.android.sidebar.SidebarView
import kotlin.math.abs

/**
 * The page that the sliding overlay holds: the sidebar's view, full size, and the closing drag.
 * A leftward drag, more across than down, that starts at the page's right edge or where nothing
 * under the finger scrolls that way, goes to the overlay through the host's
 * [SidebarHost.sendToService] in screen coordinates, so the page follows the finger and closes or
 * stays open on release. Every other touch goes to the sidebar's view.
 */
@SuppressLint("ViewConstructor")
class SidebarPage(context: Context, private val host: SidebarHost, private val content: SidebarView) :
    FrameLayout(context), SidebarView by content {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val edgeWidth = (EDGE_WIDTH_DP * resources.displayMetrics.density).toInt()
    private var downRawX = 0f
    private var downRawY = 0f
    private var downTime = 0L
    private var candidate = false
    private var closing = false

    init {
        id = R.id.sidebar_page
        (content.view.parent as? ViewGroup)?.removeView(content.view)
        addView(content.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun getView(): View = this

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = track(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = track(ev) || candidate

    private fun track(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                downTime = ev.downTime
                closing = false
                candidate = ev.x >= width - edgeWidth || !scrollsLeftAt(this, ev.rawX.toInt(), ev.rawY.toInt())
            }
            MotionEvent.ACTION_MOVE -> {
                if (!closing && candidate) {
                    val dx = ev.rawX - downRawX
                    if (dx < -touchSlop && abs(dx) > abs(ev.rawY - downRawY)) {
                        closing = true
                        val down = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, downRawX, downRawY, 0)
                        host.sendToService(down)
                        down.recycle()
                    }
                }
                if (closing) forward(ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasClosing = closing
                if (closing) forward(ev)
                closing = false
                candidate = false
                return wasClosing
            }
        }
        return closing
    }

    private fun forward(ev: MotionEvent) {
        val copy = MotionEvent.obtain(ev)
        copy.setLocation(ev.rawX, ev.rawY)
        host.sendToService(copy)
        copy.recycle()
    }

    /** Whether a view under the screen point can scroll its content to the left (a swipe left). */
    private fun scrollsLeftAt(view: View, x: Int, y: Int): Boolean {
        if (view.visibility != View.VISIBLE) return false
        val bounds = Rect()
        if (!view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return false
        // A pager that takes no user input (the clock's tabs) doesn't take the swipe; its pages still may.
        val noInput = (view as? ViewPager2 ?: view.parent as? ViewPager2)?.isUserInputEnabled == false
        if (view !== this && !noInput && view.canScrollHorizontally(1)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (scrollsLeftAt(view.getChildAt(i), x, y)) return true
            }
        }
        return false
    }

    companion object {
        const val EDGE_WIDTH_DP = 32
    }
}

package com.android.launcher3.notch

import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.android.launcher3.AbstractFloatingView
import com.android.launcher3.Launcher
import com.android.launcher3.R

/**
 * The notch's long-press menu over the launcher: one row per [OptionItem], beside the notch. A
 * row closes the menu and runs its action; a tap elsewhere closes it.
 */
class NotchOverlayView private constructor(launcher: Launcher) : AbstractFloatingView(launcher) {

    /** A menu row: its label, its icon and what a tap on it does. */
    class OptionItem(val labelRes: Int, val iconRes: Int, val onClick: () -> Unit)

    private val rows = LinearLayout(launcher).apply {
        id = R.id.notch_menu_rows
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        elevation = 8 * resources.displayMetrics.density
        isClickable = true
    }

    init {
        id = R.id.notch_menu
        setOnClickListener { close(true) }
    }

    private fun addRow(item: OptionItem) {
        val pad = (12 * resources.displayMetrics.density).toInt()
        rows.addView(TextView(context).apply {
            setText(item.labelRes)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, 2 * pad, pad)
            compoundDrawablePadding = pad
            setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(item.iconRes), null, null, null)
            setOnClickListener {
                close(true)
                item.onClick()
            }
        })
    }

    /** Fades the menu out, then takes it off the launcher. */
    fun animateClose() {
        if (!mIsOpen) return
        mIsOpen = false
        animate().alpha(0f).setDuration(CLOSE_DURATION).withEndAction { handleClose(false) }.start()
    }

    override fun handleClose(animate: Boolean) {
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun isOfType(type: Int): Boolean = type and TYPE_NOTCH_MENU != 0

    companion object {
        const val TYPE_NOTCH_MENU = 1 shl 5
        private const val CLOSE_DURATION = 150L

        /** Opens the menu beside [notchBounds] (window coordinates) in the launcher's drag layer. */
        @JvmStatic
        fun showForNotch(launcher: Launcher, notchBounds: RectF, items: List<OptionItem>): NotchOverlayView {
            closeAllOpenViews(launcher, false)
            val menu = NotchOverlayView(launcher)
            items.forEach { menu.addRow(it) }
            val root = launcher.dragLayer
            val rootAt = IntArray(2)
            root.getLocationInWindow(rootAt)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.leftMargin = notchBounds.right.toInt() - rootAt[0]
            lp.topMargin = notchBounds.top.toInt() - rootAt[1]
            menu.addView(menu.rows, lp)
            root.addView(menu, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            menu.mIsOpen = true
            return menu
        }
    }
}

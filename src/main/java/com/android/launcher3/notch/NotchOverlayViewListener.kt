package com.android.launcher3.notch

/** The choices of the notch's long-press menu ([NotchOverlayView]). */
interface NotchOverlayViewListener {
    fun onDragToMoveClicked()
    fun onHideClicked()
}

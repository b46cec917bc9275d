/*
 * Lists the notch states that updateState maps to views and animations.
 */
package com.android.launcher3.notch

sealed class NotchState {
    object SHOWN: NotchState()
    object LONG_PRESSED: NotchState()
    object DRAG_ANIMATION: NotchState()
    object HIDDEN: NotchState()
    object EXPANSION: NotchState()
}

/*
 * Declares notch setup, repositioning after widget import, state and visibility updates, and point
 * lookup.
 */
package com.android.launcher3.notch

import android.graphics.Point

interface NotchManager {
    fun setupNotch()
    fun moveNotchIfWidgetEnable(notchPositionAfterWidgetImport: Int)
    fun updateState(state: NotchState)
    fun updateNotchVisibility()
    /**
     * Callers must handle a null result.
     */
    fun getNotchPoint(): Point?
}

package com.android.launcher3.util

import android.view.Window
import androidx.core.view.WindowCompat

/** Gives [window] a light navigation bar (dark buttons), to sit under a light sheet. */
fun applyLightNavigationBar(window: Window) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = true
}

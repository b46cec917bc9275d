package com.welrovan.android.model

import android.app.PendingIntent
import android.graphics.Bitmap

/** The action button CustomTabsLauncher puts on a custom tab's toolbar. */
data class CustomChromeActionButton(
    val icon: Bitmap,
    val description: String,
    val pendingIntent: PendingIntent,
    val tint: Boolean
)

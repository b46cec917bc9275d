package com.android.launcher3.graphics

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.android.launcher3.AppInfo

/** Makes the drawable an app's icon is shown with, from the bitmap the icon cache loaded. */
class DrawableFactory private constructor() {

    fun newIcon(context: Context, info: AppInfo): Drawable {
        val bitmap = info.iconBitmap
        return if (bitmap != null) BitmapDrawable(context.resources, bitmap)
        else context.packageManager.defaultActivityIcon
    }

    class Holder {
        private val factory by lazy { DrawableFactory() }
        fun get(context: Context): DrawableFactory = factory
    }

    companion object {
        @JvmField
        val INSTANCE = Holder()
    }
}

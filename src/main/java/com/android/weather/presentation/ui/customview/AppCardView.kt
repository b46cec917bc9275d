package com.android.weather.presentation.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/** A card of the weather page: its children on a rounded plain background. */
open class AppCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        background = GradientDrawable().apply {
            cornerRadius = 16 * resources.displayMetrics.density
            setColor(defaultColor)
        }
    }

    companion object {
        /** The card colour. */
        @JvmField
        val defaultColor: Int = Color.WHITE
    }
}

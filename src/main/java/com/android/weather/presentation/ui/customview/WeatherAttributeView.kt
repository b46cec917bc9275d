package com.android.weather.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** One labelled figure of the weather details (e.g. "Humidity" over "64%"). */
class WeatherAttributeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val labelView = TextView(context)
    val valueView = TextView(context)

    init {
        orientation = VERTICAL
        addView(labelView)
        addView(valueView)
    }

    fun setAttribute(label: CharSequence?, value: CharSequence?) {
        labelView.text = label
        valueView.text = value
    }
}

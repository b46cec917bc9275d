/*
 * Shows an air-quality reading as a coloured button, a title and a rotating needle icon.
 * updateAirQuality is the only public entry point. It picks a band from the index, styles the
 * inflated button from that band's resources, sets the title, and then animates the needle to the
 * given angle.
 */
package com.android.weather.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.weather.databinding.GlowButtonLayoutBinding

class AirQualityView: ConstraintLayout {

    /**
     * Initialised right after the superclass constructor, so every method can rely on it.
     */
    private val binding = GlowButtonLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private lateinit var needleAnimation : RotateAnimation

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)


    /**
     * Each call builds a new animation from 0 to needleAngle degrees, so the needle sweeps from
     * rest every time rather than from its last angle. The pivot sits at 85% of the icon's width
     * and 51% of its height.
     */
    private fun setAngleToNeedle(needleAngle: Float) {

        needleAnimation = RotateAnimation(
            0f,
            needleAngle,
            Animation.RELATIVE_TO_SELF,
            0.85f, Animation.RELATIVE_TO_SELF,
            0.51f
        )
        // fillAfter with fill enabled keeps the final rotation on screen after the 1500 ms linear
        // sweep ends, instead of snapping back.
        needleAnimation.apply {
            duration = 1500
            interpolator = LinearInterpolator()
            fillAfter = true
            isFillEnabled = true
        }

        binding.aqiMeter.icon.startAnimation(needleAnimation)
    }

    fun updateAirQuality(angle: Float, aqi: Int) {
        // Each Triple holds resource ids for the fill colour, the button text and the pressed
        // colour, in that order. The bands are inclusive, so aqi 100 takes the 51..100 row and 101
        // takes the next one. Negative values and values above 500 fall to else, which repeats the
        // 301..500 row.
        val colorPair = when {
            aqi in 0..50 -> Triple(
                2131099996,
                2132018260,
                2131099997
            )
            aqi in 51..100 -> Triple(
                2131100881,
                2132017371,
                2131100882
            )
            aqi in 101..150 -> Triple(
                2131100719,
                2132017376,
                2131100720
            )
            aqi in 151..200 -> Triple(
                2131100765,
                2132017375,
                2131100766
            )
            aqi in 201..300 -> Triple(
                2131100743,
                2132017379,
                2131100744
            )
            aqi in 301..500 -> Triple(
                2131100472,
                2132017369,
                2131100473
            )
            else -> Triple(
                2131100472,
                2132017369,
                2131100473
            )
        }

        val airQuality = ContextCompat.getColor(
            context, colorPair.first
        )
        // The new colours reach the screen only after updateBackground rebuilds the drawable;
        // invalidate then forces a redraw.
        binding.refreshButton.text = context.getString(colorPair.second)
        binding.refreshButton.fillColor = airQuality
        binding.refreshButton.pressedColor = ContextCompat.getColor(
            context, colorPair.third
        )
        binding.refreshButton.updateBackground()
        binding.refreshButton.invalidate()

        // Values outside 0..500 leave the title unchanged
        val titleView = binding.titleView
        when {
            aqi in 0..50 -> {
                titleView.text = titleView.context.resources.getString(2132017368)
            }
            aqi in 51..100 -> {
                titleView.text = titleView.context.resources.getString(2132017366)
            }
            aqi in 101..150 -> {
                titleView.text = titleView.context.resources.getString(2132017372)
            }
            aqi in 151..200 -> {
                titleView.text = titleView.context.resources.getString(2132017374)
            }
            aqi in 201..300 -> {
                titleView.text = titleView.context.resources.getString(2132017378)
            }
            aqi in 301..500 -> {
                titleView.text = titleView.context.resources.getString(2132017370)
            }
        }

        setAngleToNeedle(angle)
    }

}

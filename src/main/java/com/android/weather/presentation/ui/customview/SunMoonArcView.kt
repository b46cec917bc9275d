package com.android.weather.presentation.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The sun's day arc: a dashed half circle from sunrise (left) to sunset (right), the part already
 * travelled drawn solid, the sun at [displayTime]. Times are epoch millis; [updateArc] recomputes
 * the sun's place after they change.
 */
class SunMoonArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var sunrise = 0L
    var sunset = 0L
    var currentTime = 0L
    var displayTime = 0L

    /** Share of the day gone at [displayTime], 0..1. */
    var progress = 0f
        private set

    private val density = resources.displayMetrics.density
    private val dashed = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.LTGRAY
        pathEffect = DashPathEffect(floatArrayOf(6 * density, 4 * density), 0f)
    }
    private val solid = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.rgb(255, 167, 38)
    }
    private val sun = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 193, 7) }
    private val oval = RectF()

    fun updateArc() {
        progress = if (sunset > sunrise) ((displayTime - sunrise).toFloat() / (sunset - sunrise)).coerceIn(0f, 1f) else 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pad = 8 * density
        val radius = minOf((width - 2 * pad) / 2f, height - 2 * pad)
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = height - pad
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(oval, 180f, 180f, false, dashed)
        canvas.drawArc(oval, 180f, 180f * progress, false, solid)
        val angle = Math.toRadians((180.0 + 180.0 * progress))
        canvas.drawCircle(cx + radius * Math.cos(angle).toFloat(), cy + radius * Math.sin(angle).toFloat(), 6 * density, sun)
    }
}

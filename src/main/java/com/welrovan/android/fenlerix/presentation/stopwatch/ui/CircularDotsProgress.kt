package com.welrovan.android.fenlerix.presentation.stopwatch.ui

import app.stopwatch.binding.StopWatchStateCallback
import app.stopwatch.binding.TimeInSecCallback
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.data.model.StopWatchState
import kotlin.math.cos
import kotlin.math.sin

/**
 * Ring of 59 dots; the first progress dots use the active color and the last active dot is drawn
 * as a bitmap.
 */
class CircularDotsProgress(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    var timeInSec = ObservableInt()
    var stopWatchState = ObservableField(StopWatchState.RESET)
    /**
     * -1 and 0 both leave every dot inactive, and no bitmap is drawn, since index progress - 1 is
     * never reached.
     */
    @JvmField var progress = -1 // Number of active dots
    private val dotCount = 59 // Total number of dots
    private val paint = Paint()
    private val activeColor: Int = ContextCompat.getColor(this.context,R.color.white) // Color for active dots
    private val inactiveColor: Int = ContextCompat.getColor(this.context,R.color.dot_color); // Color for inactive dots
    private val dotRadius = 7 // Radius of each dot
    /**
     * Scaled by system density, e.g. 135 dp at density 2.0 gives 270 px.
     */
    private val radius =
        (135 * Resources.getSystem().displayMetrics.density).toInt() // Radius of the circle in pixels
    private val dotBitmap = BitmapFactory.decodeResource(this.context.resources, R.drawable.ic_center_point)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Callbacks are added on each attach and never removed in this class, so repeated attaches
        // add more callbacks.
        timeInSec.addOnPropertyChangedCallback(TimeInSecCallback(this))
        stopWatchState.addOnPropertyChangedCallback(StopWatchStateCallback(this))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Center the canvas at the center of the view
        canvas.translate((width / 2).toFloat(), (height / 2).toFloat())

        // Draw each dot along the circle
        for (i in 0 until dotCount) {
            paint.color = if (i < progress) activeColor else inactiveColor

            // Calculate the angle for this dot
            val angleDegrees = 6.1 * i
            val angleRadians = angleDegrees * (Math.PI / 180)

            // Calculate the x and y coordinates of the center of the dot, starting from top (12 o'clock position)
            val cx = (radius * cos(angleRadians - Math.toRadians(90.0))).toFloat()
            val cy = (radius * sin(angleRadians - Math.toRadians(90.0))).toFloat()

            // Draw the dot
            if (i == progress - 1) {
                // Draw the bitmap at the calculated position
                canvas.drawBitmap(
                    dotBitmap,
                    cx - dotBitmap.width / 2,
                    cy - dotBitmap.height / 2,
                    paint
                )
            } else {
                // Draw the dot
                canvas.drawCircle(cx, cy, dotRadius.toFloat(), paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed 7 * 3 + 100 = 121 px regardless of measure specs, while the ring radius is larger,
        // so dots can fall outside the measured bounds.
        val size = (radius + dotRadius * 3) * 2
        setMeasuredDimension(size, size)
    }
}

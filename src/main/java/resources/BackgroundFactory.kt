package resources

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/**
 * A GlowButton's background: a rounded fill with a stroke of the pressed colour, [strokeWidth]
 * wide at rest and [currentStrokeWidth] as drawn now (wider while pressed); the pressed state fills
 * with [pressedColor].
 */
fun createBackground(
    view: View,
    fillColor: Int,
    pressedColor: Int,
    cornerRadius: Int,
    strokeWidth: Int,
    currentStrokeWidth: Int,
): Drawable {
    fun shape(color: Int, stroke: Int) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius.toFloat()
        setColor(color)
        setStroke(stroke, pressedColor)
    }
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor, maxOf(strokeWidth, currentStrokeWidth)))
        addState(intArrayOf(), shape(fillColor, currentStrokeWidth))
        setBounds(0, 0, view.width, view.height)
    }
}

/*
 * Button whose background createBackground rebuilds from a fill colour, a pressed colour, a corner
 * radius and two stroke widths. The constructor seeds these values from resources, lets XML
 * attributes override them, and onFinishInflate draws the first background. Later changes take
 * effect through updateBackground, the cornerRadius setter or setBackgroundColor. A touch listener
 * swaps in the pressed stroke width while the finger is down.
 */
package com.android.weather.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import binding.AttrIds
import resources.createBackground

class GlowButton : AppCompatButton, View.OnTouchListener {

    /**
     * The button fill color.
     */
    var fillColor = 0

    /**
     * The second color passed to the background.
     */
    var pressedColor = 0

    private var radius = 0

    /**
     * Corner radius of the button.
     */
    var cornerRadius: Int
        get() = radius
        set(cornerRadius) {
            // Only the radius rebuilds the background when assigned; setting fillColor or
            // pressedColor directly does not.
            radius = cornerRadius
            updateBackground()
        }

    /**
     * Width of the stroke for a normal view state.
     */
    private var strokeWidth = 0

    /**
     * Width of the stroke for a pressed view state.
     */
    private var pressedStrokeWidth = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Removing the state list animator drops the framework's pressed-state elevation
        // animation, which leaves the visual press feedback to onTouch.
        stateListAnimator = null
        setOnTouchListener(this)
        val res = resources
        if (res != null) {
            fillColor = ContextCompat.getColor(context, 2131099855)
            pressedColor = fillColor
            radius = res.getDimensionPixelSize(2131165368)
            strokeWidth = res.getDimensionPixelSize(2131165375)
            pressedStrokeWidth = res.getDimensionPixelSize(2131165374)
        }
        val typedArray = context.obtainStyledAttributes(attributeSet, AttrIds.extraAttrs)
        val attrCount = typedArray.indexCount
        // Only attributes actually set in XML are visited. Each index is the attribute's position
        // in AttrIds.extraAttrs, and any attribute not set keeps the resource value assigned
        // above.
        for (i in 0 until attrCount) {
            val index = typedArray.getIndex(i)
            if (index == 1) {
                fillColor = typedArray.getColor(index, 2131099855)
            } else if (index == 2) {
                pressedColor = typedArray.getColor(index, 2131099855)
            } else if (index == 0) {
                radius = typedArray.getDimensionPixelSize(index, 2131165368)
            } else if (index == 4) {
                strokeWidth = typedArray.getDimensionPixelSize(index, 2131165375)
            } else if (index == 3) {
                pressedStrokeWidth = typedArray.getDimensionPixelSize(index, 2131165374)
            }
        }
        typedArray.recycle()
    }

    /**
     * Update the background according to current settings. Call after changing fill color or corner radius.
     */
    fun updateBackground() {
        // Both stroke-width slots get the normal width, which gives the unpressed look.
        setBackground(createBackground(this, fillColor, pressedColor,
            cornerRadius, strokeWidth, strokeWidth))
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        updateBackground()
    }

    /**
     * Button's fills color
     */
    override fun setBackgroundColor(backgroundColor: Int) {
        fillColor = backgroundColor
        updateBackground()
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                background =
                    createBackground(this, fillColor, pressedColor, cornerRadius, strokeWidth,
                        pressedStrokeWidth)
            }
            MotionEvent.ACTION_UP -> background =
                createBackground(this, fillColor, pressedColor, cornerRadius, strokeWidth, strokeWidth)
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        return false
    }
}

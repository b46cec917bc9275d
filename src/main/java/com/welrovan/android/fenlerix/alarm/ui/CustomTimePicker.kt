/*
 * TimePicker that asks its parent not to intercept touches at the start of each gesture, so
 * scrolling containers leave the drag to the picker.
 */
package com.welrovan.android.fenlerix.alarm.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TimePicker

class CustomTimePicker : TimePicker {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> this.parent.requestDisallowInterceptTouchEvent(true)
        }
        // It never intercepts for itself.
        return false
    }

}

/*
 * A RecyclerView that swallows every touch event while a smooth scroll or settling fling is
 * running, and otherwise uses the normal RecyclerView touch handling.
 */
package com.welrovan.android.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class CustomStoryRecyclerview constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true claims the gesture, so children get nothing until scrolling stops.
        if (layoutManager?.isSmoothScrolling == true || scrollState == SCROLL_STATE_SETTLING) {
            return true
        }

        return super.onInterceptTouchEvent(ev)
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (layoutManager?.isSmoothScrolling == true || scrollState == SCROLL_STATE_SETTLING) {
            return true
        }

        return super.onTouchEvent(ev)
    }


}

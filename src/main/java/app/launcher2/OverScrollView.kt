/*
 * Lets a view follow a vertical drag with a damped offset and spring back when the drag ends. When
 * the gesture fires, it sizes the launcher's overlay view to the view's bounds and then posts
 * follow-up work. Drags set translationY through OverScroll.dampedScroll, with separate pixel
 * limits for negative and positive distances. onGestureTrigger resizes the overlay before queuing
 * the posted runnable.
 */
package app.launcher2

import android.graphics.Rect
import android.support.v4.media.h_2
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.android.launcher3.touch.OverScroll
import gestures.GestureController
import gestures.LifecycleTarget

class OverScrollView(
    val view: View,
    val handler: LifecycleTarget,
) : LifecycleTarget(view.context, null), InsertDefaultCitiesState {
    /**
     * Read lazily from dimension resources on first use and passed to dampedScroll as the bound
     * for negative drag distances.
     */
    private val negativeLimit by lazy { view.resources.getDimensionPixelSize(R.dimen.schedule_buffer_days) }
    private val positiveLimit by lazy { view.resources.getDimensionPixelSize(R.dimen.schedule_day_header_offset) }

    override val displayName: String get() = ""

    override fun onDrag(distance: Float, delta: Float) {
        // Example: distance -30 selects negativeLimit, while 0 or 20 selects positiveLimit; the
        // damped value replaces translationY rather than adding to it.
        view.translationY =
            OverScroll.dampedScroll(distance, if (distance < 0) negativeLimit else positiveLimit)
    }

    override fun onDragEnd(progress: Float, fling: Boolean) {
        view.animate()
            .translationY(0f)
            .setDuration(100)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    override fun onGestureTrigger(controller: GestureController, view: View) {
        // Place the launcher's overlay view exactly over this view before starting the transition
        val rectF = Rect()
        val launcher = controller.launcher
        launcher.dragLayer.getViewRectRelativeToSelf(this.view, rectF)
        // width holds the left edge and height the top edge, not sizes.
        val width = rectF.left
        val height = rectF.top
        val right = rectF.right
        val bottom = rectF.bottom
        val activity = launcher.overlayView
        // This cast throws if the overlay's layout params are not MarginLayoutParams.
        val layoutParams = activity.layoutParams as ViewGroup.MarginLayoutParams
        // Example: bounds left 10, top 20, right 110, bottom 220 give a 100 by 200 overlay with
        // margins 10 and 20.
        layoutParams.width = right - width
        layoutParams.height = bottom - height
        layoutParams.leftMargin = width
        layoutParams.topMargin = height
        launcher.overlayView.requestLayout()
        launcher.overlayView.post(
            h_2(
                launcher,
                this,
                controller,
                2
            )
        )
    }
}

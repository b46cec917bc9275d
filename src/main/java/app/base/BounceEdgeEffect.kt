/*
 * Edge effect for a RecyclerView that moves every visible item along Y while the list is
 * overscrolled, then hands the motion to each SpringViewHolder's rotation and translationY
 * animations. A pull shifts items directly. A fling absorbed at the edge starts the translation
 * animation with scaled velocity. A release starts both animations from the current offset.
 * direction sets the sign, and the bottom edge gives negative values.
 */
package app.base

import android.content.Context
import app.base.SpringViewHolder as BaseViewHolder
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

internal class BounceEdgeEffect(
    val springAnimationOwner: OverscrollEdgeEffectFactory,
    val direction: Int,
    val recyclerView: RecyclerView,
    context: Context
) : EdgeEffect(context) {

    fun applyPullOffset(value: Float) {
        // Pulling at the bottom edge moves the items the other way
        val multiplier = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1

        val translation =
            recyclerView.width * multiplier * value * 0.2f

        // Apply this translation to all children of the container
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            // Every child's holder must be a SpringViewHolder, or this cast throws.
            val vh = recyclerView.getChildViewHolder(child) as BaseViewHolder

            // Stop any current animations
            vh.rotation.cancel()
            vh.translationY.cancel()

            vh.itemView.rotation += 0
            vh.itemView.translationY += translation
        }
    }

    override fun onPull(deltaDistance: Float) {
        super.onPull(deltaDistance)
        applyPullOffset(deltaDistance)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        super.onPull(deltaDistance, displacement)
        applyPullOffset(deltaDistance)
    }

    override fun onAbsorb(velocity: Int) {
        super.onAbsorb(velocity)

        val absorbMultiplier = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1

        val absorbVelocity =
            absorbMultiplier * velocity * 0.3f

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val vh = recyclerView.getChildViewHolder(child) as BaseViewHolder

            // Kick the animation off with some initial velocity
            vh.translationY.setStartVelocity(absorbVelocity).start()
        }
    }

    override fun onRelease() {
        super.onRelease()

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val vh = recyclerView.getChildViewHolder(child) as BaseViewHolder
            // Ensure the animation starts from wherever it is now
            vh.rotation.start()
            vh.translationY.start()
        }
    }
}

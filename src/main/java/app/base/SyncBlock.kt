package app.base

import androidx.recyclerview.widget.RecyclerView

/**
 * The scroll listener OverscrollEdgeEffectFactory adds to a list: a sideways scroll kicks each visible row's rotation
 * spring (SpringViewHolder), so rows tilt with the scroll and spring back upright.
 */
internal class SyncBlock(private val factory: OverscrollEdgeEffectFactory) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? SpringViewHolder ?: continue
            holder.rotation.setStartVelocity(holder.currentVelocity - dx * ROTATION_PER_PX).start()
        }
    }

    private companion object {
        const val ROTATION_PER_PX = 0.25f
    }
}

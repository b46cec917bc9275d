package animation

import android.animation.TimeInterpolator
import android.util.Property
import android.view.View

/**
 * One property of a [GestureHandler] run: the view property, where it starts and ends, and the
 * interpolator that shapes this property's part of the run (null: the run's own).
 */
class DeliverBlock(
    val property: Property<View, Float>,
    val from: Float,
    val to: Float,
    var interpolator: TimeInterpolator? = null
)

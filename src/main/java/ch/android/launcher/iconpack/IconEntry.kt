package ch.android.launcher.iconpack

import android.content.Context
import android.graphics.drawable.Drawable
import clock.ClockMetadata

/**
 * One icon of an icon pack. [load] reads it at a size; after that a [IconType.CLOCK] entry has its
 * [clockData]: the layered clock drawable and where its hands are.
 */
abstract class IconEntry(val type: IconType) {
    var clockData: Pair<Drawable, ClockMetadata>? = null
        protected set

    abstract fun load(size: Int, context: Context): Drawable?
}

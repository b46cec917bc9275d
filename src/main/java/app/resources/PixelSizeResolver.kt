package app.resources

import android.content.Context
import kotlin.jvm.internal.Lambda

/** Resolves a fixed dimension resource to pixels for the given context. */
class PixelSizeResolver(arity: Int) : Lambda<Int>(arity),
    (Any?) -> Int {
    /**
     * Throws ClassCastException when the target is not a Context.
     */
    override fun invoke(target: Any?): Int =
        (target as Context)
            .resources
            .getDimensionPixelSize(2131166910)

    companion object {
        @JvmField
        val DEFAULT = PixelSizeResolver(1)
    }
}

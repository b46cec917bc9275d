/*
 * A zero-argument action where mode 0 invalidates the layout and any other mode returns a new
 * BlurCallback built from it.
 */
package app.launcher

import ch.android.launcher.allapps.BlurQsbLayout
import kotlin.jvm.internal.Lambda

class BlurInvalidateAction(
    private val layout: BlurQsbLayout,
    private val mode: Int,
) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any =
        when (mode) {
            0 -> layout.invalidate()
            else -> BlurCallback(layout)
        }
}

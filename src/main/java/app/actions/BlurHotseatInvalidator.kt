/*
 * For type 0, invalidates the hotseat so it redraws and returns Unit; for any other type, returns
 * a new DrawableCallback around the same hotseat.
 */
package app.actions

import ch.android.launcher.BlurHotseat
import kotlin.jvm.internal.Lambda

public class BlurHotseatInvalidator(
    public val hotseat: BlurHotseat,
    public val type: Int,
) : Lambda<Any>(0), Function0<Any> {

    public override fun invoke(): Any {
        if (type != 0) {
            return DrawableCallback(hotseat)
        }

        hotseat.invalidate()
        return Unit
    }
}

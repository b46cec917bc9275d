/*
 * Creates a new BrightnessSensor for each context, and can be called as a plain function.
 */
package app.brightness

import android.content.Context

object BrightnessSensorFactory : (Context) -> BrightnessSensor {
    override fun invoke(context: Context): BrightnessSensor {
        return BrightnessSensor(context)
    }
}

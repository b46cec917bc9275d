package app.compat

import android.content.res.Resources

/** Converts density-independent sizes with the device's display density. */
object DimensionUtil {
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}

package ui

import android.content.res.Resources
import kotlin.math.roundToInt

/** Display sizes for views built in code. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

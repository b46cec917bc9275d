package app.image.target

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import kotlin.jvm.internal.Intrinsics

/**
 * A helper class to determine the size of a view based on it's layout params, or it's actual on
 * screen size at the time specified in the [SizeCallback].
 */
class SizeDeterminer(val view: View) {
  val callbacks = ArrayList<SizeCallback>()
  var preDrawListener: ViewTargetPreDrawListener? = null

  /**
   * Tries the layout-param size, then the measured size, each minus padding. For example, param
   * 200 and padding 20 give 180. MATCH_PARENT (-1) and WRAP_CONTENT fall through to the measured
   * size.
   */
  fun resolveDimension(viewSize: Int, paramSize: Int, padding: Int): Int {
    val adjustedPaddedSize = paramSize - padding
    if (adjustedPaddedSize > 0) {
      return adjustedPaddedSize
    }

    val adjustedPaddedViewSize = viewSize - padding
    if (adjustedPaddedViewSize > 0) {
      return adjustedPaddedViewSize
    }

    // 0 means "not known yet" and makes the caller wait for a later pass.
    if (view.isLayoutRequested || paramSize != ViewGroup.LayoutParams.WRAP_CONTENT) {
      return 0
    }

    Log.isLoggable("ViewTarget", Log.INFO)
    return getMaxDisplayLength(view.context)
  }

  // Largest screen dimension, computed once and cached
  private fun getMaxDisplayLength(context: Context): Int {
    // screenSize lives in the companion, so all instances share it once set.
    if (screenSize == null) {
      val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
      Intrinsics.checkNotNull(windowManager, "Argument must not be null")
      val display = windowManager!!.defaultDisplay
      val point = Point()
      display.getSize(point)
      // The longer side gives the same value in either orientation.
      screenSize = Math.max(point.x, point.y)
    }
    return screenSize!!
  }

  companion object {
    @JvmField
    var screenSize: Int? = null
  }
}

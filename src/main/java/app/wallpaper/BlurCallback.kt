package app.wallpaper

import android.graphics.Bitmap
import app.alarms.tasks.BlurTask

/** Passes a BlurTask's outcome on to a PendingLoad's callback. */
class BlurCallback(private val callback: (Bitmap?, Throwable?) -> Unit) : BlurTask.Callback {
    override fun onBlurSuccess(bitmap: Bitmap) = callback(bitmap, null)
    override fun onBlurFailed(error: Throwable) = callback(null, error)
}

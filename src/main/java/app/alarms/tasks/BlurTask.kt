package app.alarms.tasks

import android.graphics.Bitmap
import java.util.concurrent.Executor
import transform.TransformProcessor

/**
 * One blur run (submitted to dispatch.TaskManager.EXECUTOR): blurs the bitmap with the processor
 * and hands the result, or what went wrong (an OutOfMemoryError too), to the callback through the
 * dispatcher.
 */
class BlurTask(
    private val processor: TransformProcessor,
    private val bitmap: Bitmap,
    private val callback: Callback,
    private val dispatcher: Executor
) : Runnable {

    interface Callback {
        fun onBlurSuccess(bitmap: Bitmap)
        fun onBlurFailed(error: Throwable)
    }

    override fun run() {
        try {
            val result = processor.blur(bitmap)
            dispatcher.execute { callback.onBlurSuccess(result) }
        } catch (e: Throwable) {
            dispatcher.execute { callback.onBlurFailed(e) }
        }
    }
}

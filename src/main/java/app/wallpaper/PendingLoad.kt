package app.wallpaper

import android.graphics.Bitmap

/**
 * One blur in flight: its callback keeps the result or the error; onComplete, once set, gets it
 * (at once when it is already there).
 */
class PendingLoad {
    private val lock = Any()
    private var done = false

    @Volatile
    var result: Bitmap? = null
        private set

    @Volatile
    var error: Throwable? = null
        private set

    var onComplete: ((Bitmap?, Throwable?) -> Unit)? = null
        set(value) {
            val deliver = synchronized(lock) {
                field = value
                done
            }
            if (deliver) value?.invoke(result, error)
        }

    val callback: (Bitmap?, Throwable?) -> Unit = { bitmap, e ->
        val listener = synchronized(lock) {
            result = bitmap
            error = e
            done = true
            onComplete
        }
        listener?.invoke(bitmap, e)
    }
}

package app.util

import android.util.Log

/** Log line of the consent layer screens. */
object ResultUtils {

    fun log(message: String) {
        Log.d("CMP", message)
    }
}

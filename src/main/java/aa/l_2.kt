package aa

import okhttp3.internal.platform.Platform

/** Writes log lines where OkHttp writes its own ([a] is the shared instance). */
class l_2 {
    fun j(message: String) {
        Platform.get().log(message, Platform.INFO, null)
    }

    companion object {
        @JvmField
        val a = l_2()
    }
}

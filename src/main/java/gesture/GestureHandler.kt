package gesture

import android.content.Context
import android.provider.Settings
import com.welrovan.android.model.PopularWord
import logging.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends a hot word's impression pixels: one GET of each of its tracking URLs (the bid's imptrackers),
 * as app/hotwords3 HotwordsManager.trackPopularWord does; nothing is sent on Firebase Test Lab.
 * Blocks while the pixels are requested: call it off the main thread.
 */
object GestureHandler {
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun firePixel(context: Context, popularWord: PopularWord) {
        if ("true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")) return
        for (url in popularWord.trackingUrls.orEmpty()) {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().close()
            } catch (e: Exception) {
                AppLogger.error("GestureHandler", "pixel $url failed: $e")
            }
        }
    }
}

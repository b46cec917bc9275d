/*
 * Both methods share one OkHttpClient with 30-second connect and read timeouts. getString is
 * asynchronous: every outcome, including a bad URL, reaches the callback exactly once, and success
 * comes on OkHttp's worker thread. safeGet blocks the calling thread on execute until the body is
 * read or a timeout hits.
 */
package webpush.http

import R.ResultCallback
import R.SuccessResponse
import android.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The web push's HTTP GETs (R.HttpRequests has only fetchWithCallback): getString hands the open
 * response to a ResultCallback as R.HttpRequests does; safeGet hands the body text (null on any
 * failure) to a block and never throws.
 */
object HttpRequests {
    private const val TAG = "##WebPushApi##"

    /**
     * Built on first use, then reused by both methods, so their calls share one connection pool.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }

    @JvmStatic
    fun getString(url: String?, callback: ResultCallback) {
        if (url.isNullOrEmpty()) {
            callback.onError(Throwable("empty url"))
            return
        }
        // Request.Builder.url throws IllegalArgumentException on a URL it cannot parse, such as
        // one without an http or https scheme; it goes to onError instead of escaping.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            callback.onError(e)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onError(Throwable(e.message, e.cause))
            }

            override fun onResponse(call: Call, response: Response) {
                // The callback never gets a failed response, so it is closed here. A 403 becomes
                // "forbidden"; any other non-2xx code passes on the HTTP reason phrase.
                if (!response.isSuccessful) {
                    response.close()
                    callback.onError(Throwable(if (response.code == 403) "forbidden" else response.message))
                    return
                }
                // The response stays open here, so whoever consumes SuccessResponse owns closing
                // its body.
                callback.onSuccess(SuccessResponse(response))
            }
        })
    }

    @JvmStatic
    fun safeGet(url: String?, block: (String?) -> Unit) {
        // A null url fails at url!! with an exception that the catch takes, so the block then gets
        // null. `use` closes the response on every path.
        val body = try {
            client.newCall(Request.Builder().url(url!!).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: Exception) {
            Log.e(TAG, "safeGet: $e")
            null
        }
        // Exceptions from the block are only logged, so safeGet itself never throws.
        try {
            block(body)
        } catch (e: Exception) {
            Log.e(TAG, "safeGet callback: $e")
        }
    }
}

package app.analytics

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** OkHttp callback of a pixel request: resumes the listener's coroutine with true when the server answered 2xx. */
class CallCallback(private val listener: AnalyticsListener, private val kind: Int) : Callback {
    @Suppress("UNCHECKED_CAST")
    private fun resume(sent: Boolean) = (listener.continuation as Continuation<Boolean>).resume(sent)

    override fun onFailure(call: Call, e: IOException) = resume(false)

    override fun onResponse(call: Call, response: Response) = response.use { resume(it.isSuccessful) }
}

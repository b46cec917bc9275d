package gesture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The GET of one URL that app/hotwords3 HotwordsManager.trackPopularWord sends per tracking URL (its
 * FcmUtils.requestUrl): run in [scope] on [client]; onSuccess gets the status code, onFailure the
 * exception. [mask] is the Kotlin default-argument mask of the call; no argument here has a default.
 */
object GestureHandler {
    @JvmStatic
    fun requestUrl(
        client: OkHttpClient,
        scope: CoroutineScope,
        url: String,
        onSuccess: (Any?) -> Unit,
        onFailure: (Any?) -> Unit,
        mask: Int
    ): Job = scope.launch {
        val code = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { it.code }
        } catch (e: Exception) {
            onFailure(e)
            return@launch
        }
        onSuccess(code)
    }
}

/*
 * Builds the config-keyed hotword call off the main thread and enqueues it with a callback that
 * holds the caller's continuation. If building or enqueuing throws, it resumes that continuation
 * itself with an Either.Error. FetchHotwordsAction produces the call, HotwordStringCallback
 * receives its asynchronous outcome, and errorFor turns a thrown exception into a Failure.
 */
package app.hotwords2

import com.app.retrofit.network.response.Either
import com.app.retrofit.network.response.ErrorModel
import com.app.retrofit.network.response.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import o7.t_2
import retrofit2.HttpException

class ConfigFetchCoroutine(
    private val repository: HotwordRepository,
    private val configKey: String,
    private val continuation: Continuation<Any?>
) {
    suspend operator fun invoke() {
        try {
            // Only the action's execute runs on the IO dispatcher; the also block runs after
            // withContext returns, so the enqueue happens back on the caller's dispatcher.
            val call = withContext(Dispatchers.IO) {
                FetchHotwordsAction(repository = repository, configKey = configKey).execute()
            }.also {
                // Retrofit's enqueue returns at once, so a failure after that reaches the callback
                // and not this catch block.
                it.enqueue(HotwordStringCallback(continuation))
            }

            Either.Success(Unit)
        } catch (e: Exception) {
            // Errors thrown while building or enqueuing are mapped and handed to continuation.
            continuation.resume(Either.Error(errorFor(e)))
        }
    }

    /**
     * Map common exceptions to domain Failure types.
     */
    private fun errorFor(e: Exception): Failure = when (e) {
        // Retrofit HTTP errors
        is HttpException -> Failure.HttpErrors(
            ErrorModel(
                code = e.response()?.errorBody().toString(),
                message = e.localizedMessage
            )
        )
        // Network errors
        is SocketTimeoutException -> Failure.Timeout(ErrorModel(message = e.localizedMessage, throwable = e))
        is UnknownHostException -> Failure.UnknownHost(ErrorModel(message = e.localizedMessage, throwable = e))
        is IOException -> Failure.Network(ErrorModel(message = e.localizedMessage))
        is t_2 -> Failure.Data(
            ErrorModel(
                message = e.localizedMessage,
                throwable = e
            )
        )
        // Fallbacks
        else -> Failure.Other(ErrorModel(message = e.localizedMessage))
    }
}

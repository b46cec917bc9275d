package app.network

import com.app.retrofit.network.response.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A request run on [dispatcher] through [SafeApiCall.call]: up to [times] tries, a network failure
 * retried after [delaySeconds] s; the answer, or the failure, as an [Either].
 */
object SafeCall {
    suspend fun execute(times: Int, delaySeconds: Long, block: suspend () -> Any?, dispatcher: CoroutineDispatcher): Either<Any?> =
        SafeApiCall.call(times, delaySeconds, { withContext(dispatcher) { block() } }, { value: Any? -> value })
}

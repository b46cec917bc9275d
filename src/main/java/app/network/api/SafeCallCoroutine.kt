/*
 * Starts the click-action request for a repository and reports the outcome through a continuation.
 * The call is built on the IO dispatcher from networkParams.appId and networkParams.adToken, then
 * enqueued with an AlarmModel made from the repository and the continuation. Any exception thrown
 * before enqueue returns is mapped to a Failure subtype, and the continuation resumes with
 * Either.Error.
 */
package app.network.api

import com.app.retrofit.network.response.Either
import com.app.retrofit.network.response.ErrorModel
import com.app.retrofit.network.response.Failure
import exceptions.DataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// The Either values are not returned; the callback, or the catch below, reports the outcome.
suspend fun Repository.safeCall(continuation: Continuation<Either<Failure, Unit>>) {
    try {
        // Only clickAction runs on Dispatchers.IO, and the enqueue below runs back on the caller's
        // dispatcher.
        val response = withContext(Dispatchers.IO) {
            api.clickAction(
                networkParams.appId,
                networkParams.adToken,
            )
        }
        // enqueue returns without waiting for the response, so safeCall finishes before the
        // AlarmModel callback is given the result.
        response.enqueue(AlarmModel(this, continuation))
        Either.Success(Unit)
    } catch (ex: Exception) {
        // SocketTimeoutException and UnknownHostException both extend IOException, so their
        // branches must stay above the IOException branch; if moved below it, they would be
        // reported as Failure.Network. An exception that matches no branch falls to Failure.Other.
        continuation.resume(when(ex) {
            is HttpException -> Either.Error(
                Failure.HttpErrors(
                    errorModel = ErrorModel(
                        request = ex.response()?.errorBody().toString(),
                        message = ex.localizedMessage,
                    )
                )
            )
            is SocketTimeoutException -> Either.Error(
                Failure.Timeout(
                    errorModel = ErrorModel(
                        message = ex.localizedMessage,
                        cause = ex,
                    )
                )
            )
            is UnknownHostException -> Either.Error(
                Failure.UnknownHost(
                    errorModel = ErrorModel(
                        message = ex.localizedMessage,
                        cause = ex,
                    )
                )
            )
            is IOException -> Either.Error(
                Failure.Network(
                    errorModel = ErrorModel(
                        message = ex.localizedMessage,
                    )
                )
            )
            is DataException -> Either.Error(
                Failure.Data(
                    errorModel = ErrorModel(
                        message = ex.localizedMessage,
                        cause = ex,
                    )
                )
            )
            else -> Either.Error(
                Failure.Other(
                    errorModel = ErrorModel(
                        message = ex.localizedMessage,
                    ),
                )
            )
        })
    }
}

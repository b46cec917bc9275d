package app.network

import com.app.retrofit.network.response.Either
import com.app.retrofit.network.response.ErrorModel
import com.app.retrofit.network.response.Failure
import kotlinx.coroutines.delay
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs an API call and wraps its answer in an [Either]: a successful answer (the body, when the
 * call gives a retrofit Response) goes through the mapper into Either.Success; a failure becomes
 * Either.Error with the matching [Failure].
 */
object SafeApiCall {

    /**
     * Tries the call up to [times] times; a network failure (IOException) is retried after
     * [delaySeconds] seconds, any other failure is answered at once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun call(times: Int, delaySeconds: Long, apiCall: suspend () -> Any?, mapper: Function1<*, *>): Either<Any?> {
        val map = mapper as (Any?) -> Any?
        var attempt = 1
        while (true) {
            try {
                val response = apiCall()
                if (response is Response<*>) {
                    val body = response.body()
                    return if (response.isSuccessful && body != null) {
                        Either.Success(map(body))
                    } else {
                        Either.Error(Failure.HttpErrors(ErrorModel(response.errorBody()?.string(), response.message())))
                    }
                }
                return Either.Success(map(response))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (e is IOException && attempt < times) {
                    attempt++
                    delay(delaySeconds * 1000)
                    continue
                }
                return Either.Error(toFailure(e))
            }
        }
    }

    private fun toFailure(e: Exception): Failure {
        val model = ErrorModel(null, e.localizedMessage, e)
        return when (e) {
            is HttpException -> Failure.HttpErrors(ErrorModel(e.response()?.errorBody()?.string(), e.localizedMessage, e))
            // SocketTimeoutException and UnknownHostException are IOExceptions, so they come first.
            is SocketTimeoutException -> Failure.Timeout(model)
            is UnknownHostException -> Failure.UnknownHost(model)
            is IOException -> Failure.Network(model)
            else -> Failure.Other(model)
        }
    }
}

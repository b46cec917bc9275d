package usecase

import com.app.retrofit.network.response.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the alarm / snooze use cases: [runSuspended] does the work for one input and answers an
 * [Either]. [start] / [launch] run it in a scope and hand the success value to onSuccess, anything
 * else (an Either.Error) to onFailure.
 */
abstract class BaseUseCase<in P, out R> {

    abstract suspend fun runSuspended(params: P): R

    /** Runs the use case in the caller's coroutine and answers its result. */
    suspend fun run(params: P): R = runSuspended(params)

    fun start(
        scope: CoroutineScope,
        params: P,
        onSuccess: (Any?) -> Unit = {},
        onFailure: (Any?) -> Unit = {}
    ): Job = scope.launch {
        val result = runSuspended(params)
        if (result is Either.Success<*>) {
            onSuccess(result.successVal)
        } else {
            onFailure(result)
        }
    }

    companion object {
        /**
         * Java entry with a default mask: bit 4 replaces onSuccess and bit 8 replaces onFailure by
         * a callback that does nothing.
         */
        @JvmStatic
        fun launch(
            useCase: BaseUseCase<Any?, Any?>,
            scope: CoroutineScope,
            params: Any?,
            onSuccess: ((Any?) -> Unit)?,
            onFailure: ((Any?) -> Unit)?,
            mask: Int
        ): Job {
            val success: (Any?) -> Unit = if (mask and 4 != 0 || onSuccess == null) { _ -> } else onSuccess
            val failure: (Any?) -> Unit = if (mask and 8 != 0 || onFailure == null) { _ -> } else onFailure
            return useCase.start(scope, params, success, failure)
        }
    }
}

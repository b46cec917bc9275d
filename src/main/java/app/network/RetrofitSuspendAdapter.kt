/*
 * Adapts a service method call for a suspending caller by building a Call from the request and
 * then running a suspending wait directly in the caller's continuation. Methods that return Unit
 * enqueue the call and resume from its callback, and they cancel the call if the coroutine is
 * cancelled. All other methods use await. A non-fatal error thrown while starting is handed to the
 * caller through suspendAndThrow instead of escaping adapt.
 */
package app.network

import di.module.await
import di.module.suspendAndThrow
import http.ResourceLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine

class RetrofitSuspendAdapter(
    retrofit: Retrofit,
    resourceLoader: ResourceLoader,
    serviceMethod: ServiceMethod,
    @JvmField val callCreator: CallFactory,
    @JvmField val isUnit: Boolean
) : CallAdapter(retrofit, resourceLoader, serviceMethod) {

    override fun adapt(
        requestInfo: RequestInfo,
        args: Array<Any?>
    ): Any? {
        val call = callCreator.adapt(requestInfo) as Call<Any?>
        // The suspending caller passes its continuation as the last argument
        val callerContinuation = args[args.size - 1] as Continuation<Any?>

        return try {
            if (isUnit) {
                val awaitUnit: suspend () -> Any? = {
                    suspendCancellableCoroutine { continuation ->
                        continuation.invokeOnCancellation { call.cancel() }
                        call.enqueue(CallCallback(continuation, 1))
                    }
                }
                // Returns COROUTINE_SUSPENDED when the wait suspends, or the value itself when it
                // completes at once, which is the return contract a suspend function's caller
                // expects.
                awaitUnit.startCoroutineUninterceptedOrReturn(callerContinuation)
            } else {
                val awaitBody: suspend () -> Any? = { call.await() }
                awaitBody.startCoroutineUninterceptedOrReturn(callerContinuation)
            }
        } catch (t: Throwable) {
            // Fatal JVM errors are rethrown at once rather than routed into the coroutine.
            if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) {
                throw t
            }
            val rethrow: suspend () -> Any? = { suspendAndThrow(t) }
            rethrow.startCoroutineUninterceptedOrReturn(callerContinuation)
        }
    }
}

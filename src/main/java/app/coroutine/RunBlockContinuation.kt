/*
 * Two-step state machine that first checks the incoming result, then runs block once with itself
 * as the continuation. If block suspends, the next resume returns the resumed value, and any later
 * resume throws. A failure passed in at either step is rethrown by getOrThrow.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class RunBlockContinuation(
    completion: Continuation<Any?>,
    private val block: (Continuation<Any?>) -> Any?,
) : RestrictedContinuationImpl(completion) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            block(this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
            result.getOrNull()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}

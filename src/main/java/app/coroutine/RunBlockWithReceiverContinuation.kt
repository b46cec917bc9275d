/*
 * Two-step state machine built on ContinuationImpl with an explicit CoroutineContext, so the
 * continuation handed to block carries that context. Label 0 checks the result and runs block,
 * label 1 returns the resumed value, and any later resume throws. A failure passed in at either
 * step is rethrown by getOrThrow.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RunBlockWithReceiverContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Continuation<Any?>) -> Any?,
) : ContinuationImpl(completion, context) {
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

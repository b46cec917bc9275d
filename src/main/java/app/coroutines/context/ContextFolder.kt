/*
 * Supplies the two fold steps CombinedContext uses: building its bracketed toString text, and
 * merging another context into it during plus. The merge step runs once per incoming element, so
 * an incoming element replaces any existing one with the same key.
 */
package app.coroutines.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Folding step over context elements: type 0 joins them into text,
 * any other type combines them into a context with the interceptor kept outermost.
 */
class ContextFolder(val type: Int) : (Any?, CoroutineContext.Element) -> Any? {

    override fun invoke(
        acc: Any?,
        element: CoroutineContext.Element
    ): Any? {
        when (type) {
            0 -> {
                val text = acc as String
                return if (text.isEmpty()) element.toString() else text + ", " + element
            }
            else -> {
                var context = element
                val folded = (acc as CoroutineContext).minusKey(element.key)
                // Nothing else remains, so the element alone is the new context.
                if (folded === EmptyCoroutineContext) return context
                val interceptor = folded[ContinuationInterceptor]
                return if (interceptor == null) {
                    CombinedContext(element, folded)
                } else {
                    val left = folded.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        // Only the interceptor and the new element remain, with the interceptor
                        // kept outermost.
                        CombinedContext(interceptor, context)
                    } else {
                        CombinedContext(interceptor, CombinedContext(element, left))
                    }
                }
            }
        }
    }

    companion object {
        val toStringFolder = ContextFolder(0)
        val plusFolder = ContextFolder(1)
    }
}

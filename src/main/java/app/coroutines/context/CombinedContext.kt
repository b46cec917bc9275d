/*
 * Stores a coroutine context as a left-leaning list, where each node holds one element plus the
 * rest of the context to its left, and the chain ends in a plain element. Lookups walk from the
 * outermost element inward, while fold visits the innermost element first. Adding a context goes
 * through ContextFolder's plus folder. Equality compares elements by key regardless of order,
 * after first matching node counts.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Checks each node's element from the outermost inward and returns the first match, asking the
     * final non-combined left directly.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R):R =
        operation(left.fold(initial, operation), element)

    /**
     * If this node holds the key, the result is just left; otherwise this same object comes back
     * when nothing was removed, and the lone element comes back when left empties.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context !== EmptyCoroutineContext) context.fold<Any?>(this, ContextFolder.plusFolder) as CoroutineContext else this

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost left is itself an element, so CombinedContext(a,
        // CombinedContext(b, c)) counts 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is treated as an element here.
                return other.contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold<Any?>("", ContextFolder.toStringFolder) + "]"
}

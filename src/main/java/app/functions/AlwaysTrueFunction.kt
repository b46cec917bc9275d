/*
 * A one-argument predicate that returns true for every input, null included, shared through
 * ALWAYS_TRUE.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class AlwaysTrueFunction(arity: Int) : Lambda<Boolean>(arity), (Any?) -> Boolean {
    override fun invoke(name: Any?): Boolean = true

    companion object {
        @JvmField
        val ALWAYS_TRUE = AlwaysTrueFunction(1)
    }
}

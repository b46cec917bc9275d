/*
 * Returns true only when calling u0() on the argument returns a b_2.
 */
package app.predicates

import L8.b_2
import Y8.w0_2

object ContainerCheckPredicate : (w0_2) -> Boolean {

    override fun invoke(type: w0_2): Boolean {
        val descriptor = type.u0()
        return descriptor is b_2
    }
}

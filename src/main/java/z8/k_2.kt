/*
 * A predicate that returns true only when the w0_2's u0().g() result is non-null, has the same
 * name as d.e().g(), and is mapped to d.e() by e_2.c. A null result gives false.
 */
package z8

import O8.e_2
import Y8.w0_2
import i8.d
import kotlin.jvm.internal.Lambda

class k_2(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val classifier = (p1 as w0_2).u0().g()

        if (classifier == null) {
            return false
        }

        val sameName = classifier.name == d.e().g()
        // e_2.c runs only when the names already match.
        val result = sameName && e_2.c(classifier) == d.e()

        return result
    }

    companion object {
        /**
         * Shared instance with arity 1; the class holds no state.
         */
        @JvmField
        val a = k_2(1)
    }
}

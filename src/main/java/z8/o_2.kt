/*
 * A predicate that is true when its w0_2 argument is a G_2; a null or non-w0_2 argument makes the
 * cast throw.
 */
package z8

import Y8.G_2
import Y8.w0_2
import kotlin.jvm.internal.Lambda

class o_2(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val type = p1 as w0_2
        return type is G_2
    }

    companion object {
        @JvmField
        val a = o_2(1)
    }
}

/*
 * Maps a d to the type of its J() value, which must be a non-null e_2; otherwise the !! or the
 * cast throws.
 */
package z8

import j8.d
import m8.e_2
import kotlin.jvm.internal.Lambda

class l_2(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val descriptor = p1 as d
        val receiver = descriptor.J()
        return (receiver!! as e_2).type
    }

    companion object {
        @JvmField
        val a = l_2(1)
    }
}

/*
 * Maps a d to its returnType, throwing a NullPointerException when that is null.
 */
package z8

import j8.d
import kotlin.jvm.internal.Lambda

class m_2(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val descriptor = p1 as d
        return descriptor.returnType!!
    }

    companion object {
        @JvmField
        val a = m_2(1)
    }
}

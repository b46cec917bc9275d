/*
 * Maps a d to the type of the C() entry at the index held by a. Here a must be a c0_2, and the
 * entry must be a d0_2.
 */
package z8

import j8.d
import j8.n0_2
import m8.c0_2
import m8.d0_2
import kotlin.jvm.internal.Lambda

class n_2(
    private val a: n0_2
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val descriptor = p1 as d
        return (descriptor.C()[(a as c0_2).index] as d0_2).type
    }
}

package w8

import Y8.c_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility

/**
 * How a Java type is used while it is erased: [b] its flexibility and [c] whether it is a raw type;
 * [t] gives the same use with another flexibility.
 */
class a_2(val b: JavaTypeFlexibility, val c: Boolean) : c_2() {
    fun t(flexibility: JavaTypeFlexibility): a_2 = a_2(flexibility, c)
}

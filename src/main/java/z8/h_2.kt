/*
 * A one-argument function that takes a q_2 and makes a fixed series of calls on it, chosen by a,
 * passing b or c as the first argument of each call.
 */
package z8

import kotlin.jvm.internal.Lambda

class h_2(
    private val b: String,
    private val c: String,
    private val a: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kinds 0 to 3 open with builder.a(b, i_2.b) and end with a builder.c call on b. Kind 4 and
     * every other value make one a call on b and one c call on c. For example, kind 1 calls a(b,
     * i_2.b), then a(c, i_2.b, i_2.b, i_2.b), then c(b, i_2.b).
     */
    fun a(builder: q_2) {
        // Each kind registers its own parameter and return qualifiers.
        when (a) {
            0 -> {
                builder.a(b, i_2.b)
                builder.a(c, i_2.b, i_2.b, i_2.a, i_2.a)
                builder.c(b, i_2.a)
            }
            1 -> {
                builder.a(b, i_2.b)
                builder.a(c, i_2.b, i_2.b, i_2.b)
                builder.c(b, i_2.b)
            }
            2 -> {
                builder.a(b, i_2.b)
                builder.a(c, i_2.b, i_2.b, i_2.c, i_2.a)
                builder.c(b, i_2.a)
            }
            3 -> {
                builder.a(b, i_2.b)
                builder.a(b, i_2.c)
                builder.a(c, i_2.b, i_2.c, i_2.c, i_2.a)
                builder.c(b, i_2.a)
            }
            4 -> {
                builder.a(b, i_2.c)
                builder.c(c, i_2.b, i_2.c)
            }
            else -> {
                builder.a(b, i_2.a)
                builder.c(c, i_2.b, i_2.c)
            }
        }
    }

    /**
     * All six branches do the same thing: cast the argument to q_2, which throws for null or any
     * other type, run a on it and return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                a(p1 as q_2)
                return Unit
            }
            1 -> {
                a(p1 as q_2)
                return Unit
            }
            2 -> {
                a(p1 as q_2)
                return Unit
            }
            3 -> {
                a(p1 as q_2)
                return Unit
            }
            4 -> {
                a(p1 as q_2)
                return Unit
            }
            else -> {
                a(p1 as q_2)
                return Unit
            }
        }
    }
}

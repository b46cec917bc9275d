package j8

import Y8.A_2
import kotlin.reflect.jvm.internal.impl.types.Variance

/** A type parameter of a class in [module]: its declared variance ([v]) and upper bound. */
class h0_2(val module: E_2, val name: String, private val variance: Variance, val upperBound: A_2) {
    fun v(): Variance = variance
}

package Y8

import j8.h0_2
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * A type argument: a type with its variance, or the star projection of a type parameter (its upper
 * bound, out-variant).
 */
class M_2(val type: A_2, val projectionKind: Variance, val isStarProjection: Boolean = false) {
    constructor(typeParameter: h0_2) : this(typeParameter.upperBound, Variance.OUT_VARIANCE, true)
}

package Y8

import j8.h0_2

/** Erases a type parameter's upper bound: [c] keeps the bound's class and drops its arguments. */
open class i0_2 {
    fun c(typeParameter: h0_2, typeAttr: c_2): A_2 =
        A_2(typeParameter.upperBound.u0(), typeParameter.upperBound.isMarkedNullable)
}

package Y8

import j8.h0_2

/** Type helpers: [m] the star projection of a type parameter. */
object u0_2 {
    @JvmStatic
    fun m(typeParameter: h0_2, typeAttr: c_2): M_2 = M_2(typeParameter)
}

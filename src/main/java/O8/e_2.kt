package O8

import j8.E_2
import j8.h0_2

/** Descriptor helpers: [e] the module whose built-in types a type parameter uses. */
object e_2 {
    @JvmStatic
    fun e(typeParameter: h0_2): E_2 = typeParameter.module
}

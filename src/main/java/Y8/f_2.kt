package Y8

import j8.ClassDescriptor

/** Builds types: [p] the non-null type of a class with the given arguments. */
object f_2 {
    @JvmStatic
    fun p(attributes: V_2, descriptor: ClassDescriptor, arguments: List<M_2>): H_2 =
        H_2(attributes, descriptor.c(), arguments)
}

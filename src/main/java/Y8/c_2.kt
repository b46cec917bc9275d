package Y8

/** How a type is used while it is erased; subclasses carry the details (see [w8.a_2]). */
open class c_2

package y3

import j8.ClassDescriptor
import j8.E_2

/** Class lookup: [r] finds a class by fully qualified name in a module, or null. */
object c_2 {
    @JvmStatic
    fun r(module: E_2, fqName: String): ClassDescriptor? = module.findClass(fqName)
}

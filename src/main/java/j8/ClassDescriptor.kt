package j8

import Y8.TypeConstructor

/** A class of a module ([E_2]): its fully qualified name and its type constructor ([c]). */
class ClassDescriptor(val fqName: String, private val typeConstructor: TypeConstructor) {
    fun c(): TypeConstructor = typeConstructor
}

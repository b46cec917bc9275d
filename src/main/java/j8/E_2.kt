package j8

import Y8.A_2
import Y8.TypeConstructor

/** A module: the classes it can see, by fully qualified name, and its `Any?` type ([o]). */
class E_2(classes: List<ClassDescriptor>) {
    private val byName: Map<String, ClassDescriptor> = classes.associateBy { it.fqName }

    private val nullableAny = A_2(TypeConstructor("kotlin.Any", emptyList()), true)

    fun findClass(fqName: String): ClassDescriptor? = byName[fqName]

    fun o(): A_2 = nullableAny
}

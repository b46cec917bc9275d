package Y8


/** A class type with its attributes and type arguments, e.g. `KProperty<*>`. */
class H_2(
    val attributes: V_2,
    constructor: TypeConstructor,
    val arguments: List<M_2>,
    isMarkedNullable: Boolean = false
) : A_2(constructor, isMarkedNullable)

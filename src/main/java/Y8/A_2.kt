package Y8

/** A type: its constructor ([u0]) and whether it admits null. */
open class A_2(private val constructor: TypeConstructor, val isMarkedNullable: Boolean = false) {
    fun u0(): TypeConstructor = constructor
}

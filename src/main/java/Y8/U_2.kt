package Y8

/** Gives type attributes: [b] the empty set. */
object U_2 {
    private val empty = V_2(emptyList())

    @JvmStatic
    fun b(): V_2 = empty
}

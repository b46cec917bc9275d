package app.text2

import Y8.A_2

/**
 * Maps an A_2 value to its toString text.
 */
object ToStringMapper: (A_2) -> String {
    override fun invoke(type: A_2): String {
        return type.toString()
    }
}

package g8

/** Fully qualified names of Kotlin's standard classes: [Q] is `KProperty`. */
object q_2 {
    const val Q = "kotlin.reflect.KProperty"
}

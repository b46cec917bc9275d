/*
 * A three-argument callback that ignores every argument and does nothing; UNIT_RESULT is a shared
 * instance.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class NoOpFunction3(arity: Int) : Lambda<Unit>(arity), (Any?, Any?, Any?) -> Unit {
    override fun invoke(name: Any?, from: Any?, numCols: Any?) = Unit

    companion object {
        @JvmField
        val UNIT_RESULT = NoOpFunction3(3)
    }
}

/*
 * Exposes GestureHandler.toString as an unbound one-argument function object, described to
 * FunctionReferenceImpl by owner class, name and JVM signature.
 */
package gestures

import app.stopwatch.functions.ArityFunction1
import kotlin.jvm.internal.FunctionReferenceImpl

class GestureHandlerToString(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), ArityFunction1 {
    override fun invoke(p1: Any?): Any? {
        return (p1 as GestureHandler).toString()
    }

    companion object {
        /**
         * Shared instance; invoke casts its argument to GestureHandler, so any other type throws
         * ClassCastException.
         */
        @JvmField
        val TO_STRING: GestureHandlerToString =
            GestureHandlerToString(1, GestureHandler::class.java, "toString", "toString()Ljava/lang/String;", 0)
    }
}

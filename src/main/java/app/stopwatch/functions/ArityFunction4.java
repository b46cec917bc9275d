/*
 * Kotlin four-argument function type with every parameter and the result typed Object.
 */
package app.stopwatch.functions;

import kotlin.jvm.functions.Function4;

public interface ArityFunction4 extends Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object p0, Object p1, Object p2, Object p3);
}

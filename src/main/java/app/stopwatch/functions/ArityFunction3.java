/*
 * Kotlin three-argument function type with every parameter and the result typed Object.
 */
package app.stopwatch.functions;

import kotlin.jvm.functions.Function3;

public interface ArityFunction3 extends Function3<Object, Object, Object, Object> {
    Object invoke(Object p0, Object p1, Object p2);
}

/*
 * Kotlin six-argument function type; every parameter and the result are plain Object.
 */
package app.stopwatch.functions;

import kotlin.jvm.functions.Function6;

public interface ArityFunction6 extends Function6<Object, Object, Object, Object, Object, Object, Object> {
    Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5);
}

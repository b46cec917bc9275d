/*
 * Two-argument Kotlin function type; the coroutine bodies here take (scope, continuation).
 */
package app.stopwatch.functions;

import kotlin.jvm.functions.Function2;

public interface ArityFunction2 extends Function2<Object, Object, Object> {
    Object invoke(Object p0, Object p1);
}

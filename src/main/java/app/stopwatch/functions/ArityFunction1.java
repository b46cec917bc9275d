/*
 * Kotlin one-argument function type with an Object parameter and result.
 */
package app.stopwatch.functions;

import kotlin.jvm.functions.Function1;

public interface ArityFunction1 extends Function1<Object, Object> {
    Object invoke(Object p0);
}

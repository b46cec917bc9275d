/*
 * Kotlin zero-argument function type whose single invoke returns Object.
 */
package app.stopwatch.functions;

import kotlin.jvm.functions.Function0;

public interface ArityFunction0 extends Function0<Object> {
    Object invoke();
}

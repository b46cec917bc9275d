package app.stopwatch.functions;

import kotlin.Function;

/**
 * Function of two arguments.
 */
public interface ArityFunction2 extends Function {
    Object invoke(Object p0, Object p1);
}

package app.stopwatch.functions;

import kotlin.Function;

/**
 * Function of four arguments.
 */
public interface ArityFunction4 extends Function {
    Object invoke(Object p0, Object p1, Object p2, Object p3);
}

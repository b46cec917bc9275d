package app.stopwatch.functions;

import kotlin.Function;

/**
 * Function of three arguments.
 */
public interface ArityFunction3 extends Function {
    Object invoke(Object p0, Object p1, Object p2);
}

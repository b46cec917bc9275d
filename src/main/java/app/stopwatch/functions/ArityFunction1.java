package app.stopwatch.functions;

import kotlin.Function;

/**
 * Function of one argument.
 */
public interface ArityFunction1 extends Function {
    Object invoke(Object p0);
}

package app.stopwatch.functions;

import kotlin.Function;

/**
 * Function of no arguments.
 */
public interface ArityFunction0 extends Function {
    Object invoke();
}

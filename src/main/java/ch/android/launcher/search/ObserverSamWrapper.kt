/*
 * Adapts a one-argument function into a LiveData Observer that hands every changed value to it.
 */
package ch.android.launcher.search

import androidx.lifecycle.Observer
import app.stopwatch.functions.ArityFunction1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverSamWrapper(private val function: ArityFunction1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal whenever the wrapped functions are equal, with a matching hashCode, so wrapping the
     * same function again yields an equal observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}

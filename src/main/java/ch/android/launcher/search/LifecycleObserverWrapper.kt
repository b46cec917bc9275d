/*
 * Adapts a one-argument function into an androidx Observer whose onChanged forwards each value to
 * it.
 */
package ch.android.launcher.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate; hashCode hashes
     * that same delegate so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override val functionDelegate: Function<*>
        get() = function

    public override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    public override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}

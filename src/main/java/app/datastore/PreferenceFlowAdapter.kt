/*
 * One collector class serves three jobs, picked by which constructor ran. The four fields take
 * different meanings per kind, and emit casts them back to match. Reading the fields as a kind
 * other than the one that was constructed fails with ClassCastException.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * kind 0: emits a string preference or its fallback;
 * kind 1: skips values equivalent to the last emitted one;
 * kind 2: emits in the given coroutine context.
 */
class PreferenceFlowAdapter : FlowCollector<Any?> {
    /**
     * Set once by the constructor, and it decides how emit interprets the other three fields.
     */
    private val kind: Int
    private val upstream: Any
    private val arg: Any
    private val fallback: Serializable?

    constructor(distinct: m9.f_2<Any?>, last: kotlin.jvm.internal.y_2<Any?>, downstream: FlowCollector<Any?>) {
        kind = 1
        // For kind 1, arg holds the selector and comparison pair, fallback the cell with the last
        // selection, and upstream the downstream collector.
        arg = distinct
        fallback = last
        upstream = downstream
    }

    constructor(downstream: FlowCollector<String?>, key: String, fallback: String?) {
        kind = 0
        upstream = downstream
        arg = key
        this.fallback = fallback
    }

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 2
        // For kind 2, upstream is the context, and arg and fallback hold values built by o9.a_2.d
        // and n9.F_2.
        upstream = context
        arg = o9.a_2.d(context)
        fallback = n9.F_2(downstream, null)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A missing key yields the fallback string given at construction.
                val str = (value as Preferences)[stringPreferencesKey(arg as String)]
                (upstream as FlowCollector<String?>).emit(str ?: fallback as String?)
            }
            1 -> {
                val distinct = arg as m9.f_2<Any?>
                val selected = distinct.b.invoke(value)
                val last = fallback as kotlin.jvm.internal.y_2<Any?>
                val previous = last.a
                // Emits when the cell still holds the n9.c_2.b marker or the comparison reports a
                // difference; with an equality comparison, selections 1, 1, 2 pass the first and
                // third values.
                if (previous === n9.c_2.b || !(distinct.c.invoke(previous, selected) as Boolean)) {
                    // Stores the selected key, but the unmapped value is what goes downstream.
                    last.a = selected
                    (upstream as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                W6.f_2.i0(
                    upstream as CoroutineContext,
                    value,
                    arg,
                    fallback as Function2<Any?, Continuation<Unit>, Any?>
                )
            }
        }
    }
}

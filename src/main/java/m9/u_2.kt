package m9

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The collector of a distinct-until-changed flow: passes a value on only when it is the first, or when
 * [areEquivalent] says it differs from the last one passed on (kept in [last]).
 */
class u_2(
    private val last: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>,
    private val areEquivalent: Function2<Any?, Any?, Boolean>
) : FlowCollector<Any?> {
    private var first = true

    override suspend fun emit(value: Any?) {
        if (first || !areEquivalent(last.element, value)) {
            first = false
            last.element = value
            downstream.emit(value)
        }
    }
}

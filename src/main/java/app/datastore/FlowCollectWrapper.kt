/*
 * Flow over a Preferences source whose behaviour is picked by kind: 0 maps each snapshot to the
 * Boolean under the key held in arg, and any other kind collects through m9.u_2 with a fresh
 * ObjectRef and arg as a two-argument predicate.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectWrapper(
    private val kind: Int,
    private val source: Flow<Preferences>,
    private val arg: Any
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Here arg must be a String, or the cast fails at collection time.
            0 -> source.collect(
                BooleanKeyFlowMapper(
                    downstream = collector as FlowCollector<Boolean?>,
                    key = arg as String
                )
            )
            else -> source.collect(
                m9.u_2(
                    kotlin.jvm.internal.Ref.ObjectRef<Any?>(),
                    collector,
                    arg as Function2<Any?, Any?, Boolean>
                )
            )
        }
    }
}

package ch.android.launcher.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted value, cast to a String, to the downstream collector.
 */
class SpecialMapCollector<T>(private val unsafeFlow: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unchecked cast: a non-String, non-null value throws ClassCastException at emit time.
        unsafeFlow.emit(value as String?)
    }
}

package app.flow

import events.EventBus
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending lambda that emits the wrapped source object to the shared flow held by [EventBus].
 */
class FlowCollectLambda(val source: BusEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused. emit may suspend until the shared flow can accept the event.
        EventBus.events.emit(source)
    }
}

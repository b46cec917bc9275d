package app.fenlerix.main

import events.ViewEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each EventBus event that is a ViewEvent to ViewEventHandlerCoroutine for [view] (the
 * collector of SidebarLoadCoroutine).
 */
class EventCollector(private val view: ClockMainView, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ViewEvent) {
            ViewEventHandlerCoroutine(view, null).invoke(value, null)
        }
    }
}

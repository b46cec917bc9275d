package app.fenlerix.main

import events.EventBus

/**
 * Suspends while forwarding every EventBus event to an EventCollector bound to this view.
 */
suspend fun ClockMainView.collectSidebarEvents() {
    EventBus.events.collect(EventCollector(this, null))
}

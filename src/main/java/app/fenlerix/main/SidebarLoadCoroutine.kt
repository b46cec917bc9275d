package app.fenlerix.main

import events.EventBus

/**
 * Suspends while forwarding every EventBus event to an EventCollector bound to this view.
 */
suspend fun ClockMainView.collectSidebarEvents() {
    com.bumptech.glide.e_2.p(EventBus.events, EventCollector(this, null))
}

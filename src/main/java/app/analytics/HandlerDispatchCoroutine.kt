/*
 * Forwards an event that has a name to every queue, but only once the analytics instance exists.
 */
package app.analytics

suspend fun handlerDispatch(event: AnalyticsEvent) {
    val networkHelper = AnalyticsInitializer.defaultConfig
    val instance = AnalyticsInitializer.instance
    if (instance != null) {
        // Only named events are forwarded to the queues
        if (!event.name.isNullOrEmpty() && event.name.isNotEmpty()) {
            // Called before the queue loop, so it runs once per event, not once per queue.
            networkHelper.fetchAdvertisingId()

            for (queue in EventQueueHolder.instance.events) {
                queue.sendEvent(event)
            }
        }
    }
}

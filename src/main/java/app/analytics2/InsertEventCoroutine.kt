/*
 * Stores a new event built from the JSON string and returns the event counter's value from before
 * it is incremented.
 */
package app.analytics2

import analytics.db.AnalyticsEventEntity

suspend fun EventUploader.insertEvent(jsonEvent: String): Long {
    val event = AnalyticsEventEntity(jsonEvent, 0L)
    configStore.insertEvent(event)
    return eventCount.getAndIncrement()
}

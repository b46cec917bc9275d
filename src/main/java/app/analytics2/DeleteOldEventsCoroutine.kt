/*
 * Deletes one stored event by passing its id as a single-item list.
 */
package app.analytics2

import analytics.db.AnalyticsEventEntity

suspend fun EventUploader.deleteOldEvents(event: AnalyticsEventEntity) {
    configStore.deleteEventsByIds(listOf(event.id))
}

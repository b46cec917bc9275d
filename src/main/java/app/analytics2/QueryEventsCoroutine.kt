/*
 * Reads events from the config store, passing 10 as the only argument.
 */
package app.analytics2

import analytics.db.AnalyticsEventEntity

suspend fun EventUploader.queryEvents(): List<AnalyticsEventEntity> {
   return configStore.getEvents(10)
}

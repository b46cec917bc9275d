/*
 * Sends an event with a non-blank pixel through retryCheck on the IO dispatcher, and on success
 * hands it to the listener's runLocked.
 */
package app.analytics

import analytics.db.AnalyticsEventEntity
import app.analytics2.EventUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun eventFilter(
    event: AnalyticsEventEntity, batch: EventBatch
) {
    if (!event.pixel.isBlank()) {
        val success = withContext(Dispatchers.IO) {
            retryCheck(batch, event)
        }

        if (success) {
            (batch.listener as EventUploader).runLocked(event)
        }
    }
}

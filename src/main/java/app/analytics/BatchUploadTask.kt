/*
 * Runs eventFilter on every event of the batch in concurrent child coroutines, then empties the
 * batch and signals the listener.
 */
package app.analytics

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import app.analytics2.EventUploader
import analytics.db.AnalyticsEventEntity

suspend fun CoroutineScope.batchUpload(
    batch: EventBatch
) {
    val list = ArrayList<Deferred<Unit>>()

    batch.events.forEach {
        list.add(async { eventFilter(it as AnalyticsEventEntity, batch) })
    }

    // Clearing waits until every filter job has finished, because each job reads the batch.
    list.awaitAll()

    batch.events.clear()

    (batch.listener as EventUploader).finishSync()
}

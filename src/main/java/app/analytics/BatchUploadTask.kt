package app.analytics

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import app.analytics2.EventUploader

suspend fun CoroutineScope.batchUpload(
    batch: EventBatch
) {
    val list = ArrayList<Deferred<Unit>>()

    batch.eventList.forEach {
        list.add(async { eventFilter(it, batch) })
    }

    // Clearing waits for every event's filter, then finishSync reports the batch.
    list.awaitAll()

    batch.eventList.clear()

    (batch.listener as EventUploader).finishSync()
}

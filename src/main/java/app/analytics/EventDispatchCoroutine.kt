/*
 * Forwards one record's name, timestamp, value and flag to every queue held by EventQueueHolder.
 */
package app.analytics

suspend fun eventDispatch(
    name: String,
    timestamp: String,
    value: Long,
    enableMetaReporting: Int,
    payload: String,
) {
    for (queue in EventQueueHolder.instance.events) {
        queue.sendRecord(name, timestamp, value, enableMetaReporting)
    }
}

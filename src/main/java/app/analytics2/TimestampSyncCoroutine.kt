/*
 * Resets the event counter to the config store's last sync time, as initCounter does.
 */
package app.analytics2

suspend fun EventUploader.syncTimestamp() {
    eventCount.set(configStore.lastSyncTime())
}

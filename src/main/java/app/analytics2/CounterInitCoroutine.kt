/*
 * Sets the uploader's event counter to the config store's last sync time.
 */
package app.analytics2

suspend fun EventUploader.initCounter() {
    val _eventCounter = configStore.lastSyncTime()
    eventCount.set(_eventCounter)
}

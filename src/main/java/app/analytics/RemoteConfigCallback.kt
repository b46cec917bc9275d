package app.analytics

/**
 * The app's hook that analytics needs before AnalyticsInitializer is built (remoteConfigFetchCallback):
 * analytics reads its remote-config values once the app has it, and EventUploader asks it for the last
 * upload time. No upload time is stored by default, so the first check after start lets the cache go out.
 */
interface RemoteConfigCallback : EventCache {
    override suspend fun getLastSyncTimestamp(): Long? = null
}

package app.analytics

/** Where EventUploader reads the time of its last upload; null when none is known. */
interface EventCache {
    suspend fun getLastSyncTimestamp(): Long?
}

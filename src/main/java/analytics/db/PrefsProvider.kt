package analytics.db

/**
 * The analytics uploader's store of cached event pixels over EventDao (AnalyticsInitializer builds it,
 * EventUploader reads it as configStore). Not the app's preferences holder app.parcel.PrefsProvider.
 */
class PrefsProvider(private val eventDao: EventDao) {
    suspend fun insertEvent(event: AnalyticsEventEntity) = eventDao.insert(event)

    suspend fun getEvents(limit: Int): List<AnalyticsEventEntity> = eventDao.getEvents(limit)

    suspend fun deleteEventsByIds(ids: List<Long>) = eventDao.deleteEventsByIds(ids)

    /** The number of events cached and not yet sent; EventUploader seeds its event count with it. */
    suspend fun lastSyncTime(): Long = eventDao.getCount() ?: 0L
}

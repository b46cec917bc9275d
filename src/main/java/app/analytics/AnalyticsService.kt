package app.analytics

/**
 * An analytics sink that EventQueueHolder holds; handlerDispatch and eventDispatch call it from
 * coroutines, so its sends suspend.
 */
interface AnalyticsService {
    suspend fun sendEvent(analyticsEvent: AnalyticsEvent?)

    suspend fun sendRecord(eventName: String, uniqueId: String, timestamp: Long, retryCount: Int)

    fun clear()
}

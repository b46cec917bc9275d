package app.server.time

import app.abtest.FeatureFlags
import app.analytics.SearchAnalytics
import app.servertime.ServerTimeCallback
import com.welrovan.android.model.CustomAnalyticsEvent
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The server-time fetch, TimeFetchTask kind 3: GET /api/getServerTime at remote config's "server_time_base_url" on its
 * own thread, retried after a failure, the answer handed to [callback]; its events go to analytics.
 */
object ServerTimeFetcher {
    val baseUrl: String get() = FeatureFlags.getString("server_time_base_url")

    /** Failed attempts of the running fetch. */
    @Volatile
    var failures = 0

    var callback: ServerTimeCallback? = null

    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    val fetchTimeRunnable = TimeFetchTask(3)

    fun add(event: CustomAnalyticsEvent) = SearchAnalytics.sendCustomEvent(event)

    /** Fetches the server time for [callback]. */
    @JvmStatic
    fun fetch(callback: ServerTimeCallback) {
        this.callback = callback
        executor.execute(fetchTimeRunnable)
    }
}

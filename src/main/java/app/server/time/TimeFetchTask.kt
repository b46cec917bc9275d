/*
 * Runs deferred work chosen by mode. Mode 3 fetches the server time over HTTP, hands it to
 * ServerTimeFetcher's callback and records start, success and failure analytics events. The
 * failure count and retry scheduling live in ServerTimeFetcher's shared state, so each attempt
 * continues the previous attempt's count until a success or the failure limit resets it.
 */
package app.server.time

import com.google.gson.Gson
import com.welrovan.android.model.CustomAnalyticsEvent
import com.welrovan.android.servertime.ServerTimeResponse
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Executable task for deferred operations
 */
class TimeFetchTask(val mode: Int) : Runnable {

    /**
     * mode picks the action: 0 does nothing, 3 fetches the server time (ServerTimeFetcher.fetchTimeRunnable).
     */
    override fun run() {
        when (mode) {
            0 -> {}
            3 -> {
                // Fetches the server time; a failure is retried after (failures * 5) seconds, at most until three failures
                try {
                    // The start event carries the failures so far, which is 0 on a first attempt.
                    val startEvent = CustomAnalyticsEvent.Event.newEvent("server_time_api_fetch")
                        .addProperty("strvalue", ServerTimeFetcher.failures)
                    ServerTimeFetcher.add(startEvent)
                    val endpoint = ServerTimeFetcher.baseUrl + "/api/getServerTime"
                    val connection = URL(endpoint).openConnection() as HttpURLConnection
                    // use closes the reader whether parsing succeeds or throws; the whole body is
                    // read to a string before Gson parses it.
                    InputStreamReader(connection.inputStream, Charsets.UTF_8).buffered().use {
                        val serverTime = Gson().fromJson(it.readText(), ServerTimeResponse::class.java)
                        // Any exception here, including one thrown from saveInstallTime, counts as
                        // a failed fetch.
                        ServerTimeFetcher.callback?.saveInstallTime(serverTime)
                        val readable = util.android.ComponentLocator.formatUtcDate(
                            "EEE MMM d yyyy",
                            serverTime.timeMillis
                        )
                        val successEvent = CustomAnalyticsEvent.Event.newEvent("server_time_api_success")
                            .addProperty("strvalue", ServerTimeFetcher.failures)
                            .addProperty("strvalue2", serverTime.timeMillis)
                            .addProperty("strvalue3", readable)
                        ServerTimeFetcher.add(successEvent)
                        // Reset only after the success event is built, so that event still reports
                        // how many failures came before.
                        ServerTimeFetcher.failures = 0
                    }
                } catch (ex: Exception) {
                    // Incremented first, so the backoff and the limit below see this failure: the
                    // first failure gives 1 and a 5 second wait, the second gives 10 seconds, and
                    // the third reaches 3 and calls onFailure instead.
                    ServerTimeFetcher.failures++
                    val failEvent = CustomAnalyticsEvent.Event.newEvent("server_time_api_fail")
                        .addProperty("strvalue", ex.message)
                    ServerTimeFetcher.add(failEvent)
                    if (ServerTimeFetcher.failures < 3) {
                        val backoff = ServerTimeFetcher.failures * 5L
                        // Schedules ServerTimeFetcher.fetchTimeRunnable on the shared executor
                        // instead of rerunning this instance.
                        ServerTimeFetcher.executor.schedule(
                            ServerTimeFetcher.fetchTimeRunnable,
                            backoff,
                            TimeUnit.SECONDS
                        )
                    } else {
                        ServerTimeFetcher.callback?.onFailure(ex.message)
                        // Reset after giving up, so a later fetch starts counting from zero.
                        ServerTimeFetcher.failures = 0
                    }
                    ex.printStackTrace()
                }
            }
        }
    }
}

package app.analytics

import analytics.db.AnalyticsEventEntity
import android.provider.Settings
import android.webkit.URLUtil
import app.alarm.mode.AnalyticsNetworkHelper
import okhttp3.Request
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun retryCheck(
    batch: EventBatch,
    event: AnalyticsEventEntity
): Boolean {
    var i = 1

    var iteration = 0
    var retry: Boolean
    do {
        // The delay grows one second per iteration, so the first attempt waits 0 ms.
        kotlinx.coroutines.delay(1000L * iteration)

        // A null pixel gives an empty url, which fails the validity check.
        val url = event.pixel?.let { "$it&eventID=${event.id}" } ?: ""

        URLUtil.isValidUrl(url)

        retry = suspendCoroutine { cont ->
            val networkHelper = AnalyticsInitializer.defaultConfig
            // Firebase Test Lab devices never send the pixel
            if ("true" == Settings.System.getString(AnalyticsNetworkHelper.appContext().contentResolver, "firebase.test.lab"))
                cont.resume(true)
            else {
                val callback = AnalyticsListener(cont)

                if (URLUtil.isValidUrl(url)) {
                    val requestBuilder = Request.Builder().url(url).build()
                    val httpClientWrapper = HttpClientProvider.client.value
                    // The listener resumes the coroutine with the request outcome.
                    httpClientWrapper.newCall(requestBuilder).enqueue(CallCallback(callback, 1))
                }
            }
        }


        // Success ends the loop and returns true.
        if (retry) break
        i++
        if (i >= 2) return false
        iteration += 1
    } while (true)

    return retry
}

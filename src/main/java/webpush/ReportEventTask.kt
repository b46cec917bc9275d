package webpush

import app.analytics.SearchAnalytics
import android.util.Log
import com.welrovan.android.model.CustomAnalyticsEvent

/**
 * Reports one step of a pushed message (ndelivered, ndisplayed, nnotdisplayed, and the receiver's
 * nclicked, ndismissed, nbuttonclicked) as an analytics event carrying the message's post-back
 * data and the step's own data, if any.
 */
internal class ReportEventTask(
    private val webPushManager: WebPushManager,
    private val event: String?,
    private val data: String?,
    private val postBackData: String?
) : Runnable {

    override fun run() {
        if (event.isNullOrEmpty()) {
            return
        }
        try {
            val analyticsEvent = CustomAnalyticsEvent.Event.newEvent(event)
            if (!postBackData.isNullOrEmpty()) {
                analyticsEvent.addProperty("post_back_data", postBackData)
            }
            if (!data.isNullOrEmpty()) {
                analyticsEvent.addProperty("data", data)
            }
            SearchAnalytics.sendCustomEvent(analyticsEvent)
        } catch (e: Exception) {
            Log.e("##WebPushApi##", "reportEvent $event: $e")
        }
    }
}

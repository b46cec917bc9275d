package reporters

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService
import com.google.firebase.analytics.FirebaseAnalytics

/** Analytics sink that also logs each event to Firebase Analytics (added when push_firebase_events is on). */
class FirebaseEventReporter(private val context: Context, private val debug: Boolean) : AnalyticsService {
    override suspend fun sendEvent(analyticsEvent: AnalyticsEvent?) {
        val event = analyticsEvent ?: return
        val params = Bundle()
        for ((key, value) in event.cleanParams()) params.putString(key.toString(), value?.toString())
        FirebaseAnalytics.getInstance(context).logEvent(event.name, params)
    }

    override suspend fun sendRecord(eventName: String, uniqueId: String, timestamp: Long, retryCount: Int) {
        val params = Bundle()
        params.putString("ad_unit_id", eventName)
        params.putString("strvalue", timestamp.toString())
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params)
    }

    override fun clear() {}
}

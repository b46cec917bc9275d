package com.welrovan.android.model

import app.analytics.AnalyticsEvent

/** Turns the app's CustomAnalyticsEvent into the AnalyticsEvent that AnalyticsTracker sends. */
object CustomAnalyticsEventMapper {
    fun toAnalyticsEvent(event: CustomAnalyticsEvent): AnalyticsEvent =
        AnalyticsEvent(event.name, null).apply {
            event.properties.forEach { (key, value) -> putParam(value, key) }
        }
}

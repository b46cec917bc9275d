package com.android.launcher3;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

/**
 * An ad event that AdUtils.logAdEvent sends from the ads executor: the event name with the ad
 * source, unit and screen, and the SDK error code unless it is -1 (events that carry no error).
 */
public final class AlarmBindingBase implements Runnable {
    public final int error;
    public final String event;
    public final String adSource;
    public final String adUnitId;
    public final String eventSource;

    public AlarmBindingBase(int error, String event, String adSource, String adUnitId, String eventSource) {
        this.error = error;
        this.event = event;
        this.adSource = adSource;
        this.adUnitId = adUnitId;
        this.eventSource = eventSource;
    }

    @Override
    public final void run() {
        if (event == null) {
            return;
        }
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(event, null);
        analyticsEvent.putParam(adSource, "ad_source");
        analyticsEvent.putParam(adUnitId, "ad_unit_id");
        analyticsEvent.putParam(eventSource, "eventsrc");
        if (error != -1) {
            analyticsEvent.putParam(error, "error_code");
        }
        AnalyticsTracker.trackEvent(analyticsEvent);
    }
}

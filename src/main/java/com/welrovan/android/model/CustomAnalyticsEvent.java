package com.welrovan.android.model;

import java.util.Map;

import app.analytics.AnalyticsEvent;

/**
 * Wraps one AnalyticsEvent; addProperty returns this so calls can be chained.
 */
public class CustomAnalyticsEvent {
    private final AnalyticsEvent mEvent;

    /**
     * The int argument is ignored, and the factories always pass 0.
     */
    public CustomAnalyticsEvent(String name, Object value, int unused) {
        this(name, value);
    }

    private CustomAnalyticsEvent(String name, Object value) {
        mEvent = new AnalyticsEvent(name, value);
    }

    public static final class Event {
        public static CustomAnalyticsEvent newEvent(String name, Object value) {
            return new CustomAnalyticsEvent(name, value, 0);
        }

        /**
         * Creates an event whose value is null.
         */
        public static CustomAnalyticsEvent newEvent(String name) {
            return new CustomAnalyticsEvent(name, null, 0);
        }

        private Event() {}
    }

    /**
     * This method allows you to optionally add one property to the event. This property is stored
     * in a key value pair, where the key must be a String.
     */
    public CustomAnalyticsEvent addProperty(String key, Object value) {
        // putParam takes the value first and the key second.
        mEvent.putParam(value, key);
        return this;
    }

    @Override
    public String toString() {
        return mEvent.toString();
    }

    public String getName() {
        return mEvent.name;
    }

    public Map<String, Object> getProperties() {
        return mEvent.cleanParams();
    }
}

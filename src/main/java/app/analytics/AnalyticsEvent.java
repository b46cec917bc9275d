/*
 * Models one analytics event as a name, a parameter map, an extra object and a creation time in
 * epoch milliseconds. Callers fill parameters with putParam. toParamMap then builds the flat
 * string map that is sent: it may prefix the name from a remote flag, adds the time, applies a
 * fixed strvalue alias, and copies the cleaned parameters. toString encodes that same map as a URI
 * query string.
 */
package app.analytics;

import android.net.Uri;
import android.text.TextUtils;

import app.abtest.FeatureFlags;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AnalyticsEvent {
    public final String name;
    public final HashMap params;
    public final Object extra;
    public final long timestamp;

    public AnalyticsEvent(String name, Object obj) {
        this.name = name;
        this.params = new HashMap();
        this.timestamp = System.currentTimeMillis();
        this.extra = obj;
    }

    /**
     * The value comes first and the key second; a later call with the same key replaces the
     * earlier value.
     */
    public final void putParam(Object value, String key) {
        this.params.put(key, value);
    }

    /**
     * Rewrites ad_unit_id in the event's own map, not a copy, to the text after its last slash, so
     * "a/b/123" becomes "123"; a null value or one with no slash is left unchanged.
     */
    public final HashMap cleanParams() {
        HashMap hashMap = this.params;
        if (hashMap.containsKey("ad_unit_id")) {
            String str = (String) hashMap.get("ad_unit_id");
            if (!(str == null || str.lastIndexOf(47) < 0)) {
                hashMap.put("ad_unit_id", str.substring(str.lastIndexOf(47) + 1));
            }
        }
        return hashMap;
    }

    public final Map toParamMap() {
        String newEvents = this.name;
        try {
            HashMap newEventMap = new HashMap();

            String eventPrefix;
            // Only names that are non-empty, outside allowedEvents, and paired with a non-empty
            // analytics_event_prefix flag are prefixed; the flag is read again on every call.
            String eventName = newEvents;
            // Prefix event names that are not in the fixed list
            if (!TextUtils.isEmpty(newEvents) && !AnalyticsConstants.allowedEvents.contains(newEvents) &&
                    !TextUtils.isEmpty((CharSequence) (eventPrefix = FeatureFlags.getString("analytics_event_prefix")))) {
                eventName = eventPrefix + newEvents;
            }

            newEventMap.put("event_name", eventName);
            newEventMap.put("e_time", String.valueOf(this.timestamp));

            Map newEventAliases = AnalyticsConstants.eventAliases;
            // This runs before the parameter copy below, so a strvalue set through putParam
            // overwrites the alias value.
            if (newEventAliases.containsKey(newEvents)) {
                // Override strvalue with the fixed alias
                newEventMap.put("strvalue", newEventAliases.get(newEvents));
            }

            // Each value goes through String.valueOf, so a null parameter is sent as the text
            // "null".
            for (Map.Entry entry : (Set<Map.Entry>) cleanParams().entrySet()) {
                newEventMap.put((String) entry.getKey(), String.valueOf(entry.getValue()));
            }
            return newEventMap;
        } catch (Exception ex) {
            // Any failure, such as a non-string ad_unit_id failing the cast, gives the caller an
            // empty map with no name or time.
            return Collections.emptyMap();
        }
    }

    @Override
    public final String toString() {
        Uri.Builder builder = new Uri.Builder();
        // Keys follow HashMap iteration order, so the order of parameters in the query string is
        // not fixed.
        for (Map.Entry entry : (Set<Map.Entry>) toParamMap().entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.toString();
    }
}

/*
 * A single shared instance holding the AnalyticsService sinks that AnalyticsInitializer registers.
 */
package app.analytics;

import java.util.ArrayList;

public final class EventQueueHolder {
    public ArrayList<AnalyticsService> events = new ArrayList<>();
    public static final EventQueueHolder instance = new EventQueueHolder();
}

package app.buffer;

import com.welrovan.android.model.CustomAnalyticsEvent;

import java.util.ArrayList;

/** Custom events kept until analytics is ready; the app-start task (app.work.StartupAnalytics) sends and clears them. */
public final class EventBuffer {
    public static final ArrayList<CustomAnalyticsEvent> pendingEvents = new ArrayList<>();
}

package logging;

/**
 * A logger bound to one event source (its id and flags, as the owner creates it): logEvent() writes one debug
 * line each time the source reports an event, e.g. CustomTabsLauncher's logger for each custom-tab navigation.
 */
public final class EventLogger {
    private final int id;
    private final int flags;

    public EventLogger(int id, int flags) {
        this.id = id;
        this.flags = flags;
    }

    public void logEvent() {
        AppLogger.log("EventLogger", "logEvent", "source " + id + " flags " + flags);
    }
}

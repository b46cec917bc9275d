package app.analytics;

/**
 * Holder of the hot-words SDK's dependency graph (HotwordsSdk.lock), which would be kept in
 * {@link #component}; this build has not the graph (HotwordsInitializer's part of it is dropped), so
 * it stays null. {@link #kind} is the number the SDK creates it with.
 */
public final class AnalyticsEventDaoImpl {
    public final int kind;
    public Object component;

    public AnalyticsEventDaoImpl(int kind) {
        this.kind = kind;
    }
}

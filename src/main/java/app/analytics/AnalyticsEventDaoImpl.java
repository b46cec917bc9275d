package app.analytics;

/**
 * Holder of the hot-words SDK's dependency graph (HotwordsSdk.lock): HotwordsInitializer builds
 * the component once and keeps it in {@link #component}. {@link #kind} is the number the SDK
 * creates it with.
 */
public final class AnalyticsEventDaoImpl {
    public final int kind;
    public Object component;

    public AnalyticsEventDaoImpl(int kind) {
        this.kind = kind;
    }
}

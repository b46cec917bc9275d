package app.analytics;

/** The analytics entry object that SearchAnalytics creates once, lazily, before each call. */
public final class AnalyticsManager {
}

package app.analytics

/** A sink that an EventBatch reports back to (EventUploader). */
interface AnalyticsSource

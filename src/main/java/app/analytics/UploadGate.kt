package app.analytics

/** Whether cached events may be uploaded now: only once analytics is initialized (it gives the context). */
object UploadGate {
    fun canUpload(): Boolean = AnalyticsInitializer.instance != null
}

package upload;

/** Marks a listener that an upload reports back to (AnalyticsListener). */
public interface UploadListener {
}

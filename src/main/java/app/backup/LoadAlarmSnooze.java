package app.backup;

/** Told by PreviewLoader when a backup's preview has been read. */
public interface LoadAlarmSnooze {
    void onPreviewLoaded();
}

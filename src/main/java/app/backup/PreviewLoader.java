/*
 * Tracks the preview loading for one backup. requestPreview starts a PreviewLoadTask at most once.
 * The task later fills in preview and previewLoaded and calls the listener.
 */
package app.backup;

import di.module.Intrinsics;

public final class PreviewLoader {
    public final BackupSource backup;
    public boolean loadPreview = false;
    public LoadAlarmSnooze listener;
    public NoOpResult preview;
    public boolean previewLoaded = false;
    /**
     * Set before the task starts and never cleared in this class, so later requests return at
     * once.
     */
    public boolean started = false;

    public PreviewLoader(BackupSource backup) {
        Intrinsics.checkParameter(backup, "backup");
        this.backup = backup;
    }

    /**
     * If a load has started, the call is ignored. If nothing has started and no preview is loaded,
     * the task is started with the given flag. Otherwise the listener is told immediately.
     */
    public final void requestPreview(boolean loadPreview) {
        if (this.started) {
            return;
        }
        if (!this.previewLoaded) {
            this.started = true;
            this.loadPreview = loadPreview;
            new PreviewLoadTask(this).execute(new Void[0]);
            return;
        }
        LoadAlarmSnooze loadAlarmSnooze = this.listener;
        if (loadAlarmSnooze != null) {
            loadAlarmSnooze.onPreviewLoaded();
        }
    }
}

/*
 * Runs one activity lifecycle reaction for an ActivityTracker, chosen by kind: 0 handles a resume
 * and any other value handles a pause. The pause branch posts a PauseTask with a 2000 ms delay and
 * keeps it in pauseHandler.b. The resume branch removes that pending task, may restart session
 * timing, clears the stored session flag, and updates engagement when the runtime is enabled.
 */
package app.alarms.tasks;

public final class ActivityLifecycleTask implements Runnable {
    /**
     * 0 selects the resume branch; every other value falls to the pause branch.
     */
    public final int kind;
    public final ActivityTracker tracker;
    /**
     * Event time given by the caller, used for logging and session times; the PauseTask also gets
     * the wall-clock time read inside run.
     */
    public final long time;

    public ActivityLifecycleTask(ActivityTracker tracker, long time, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean startSession;

        switch (this.kind) {
            case 0: {
                ActivityTracker resumed = this.tracker;
                resumed.checkOnWorker();
                resumed.checkInitialized();
                long time = this.time;
                MeasurementLogger logger = ((MeasurementRuntime) resumed.runtime).logger;
                MeasurementRuntime.checkLogger(logger);
                logger.verbose.logValue(Long.valueOf(time), "Activity resumed, time");
                MeasurementRuntime runtime = (MeasurementRuntime) resumed.runtime;
                // With sessions enabled in config, every resume restarts session timing; otherwise
                // only a resume that finds the stored session flag set does.
                if (runtime.config.sessionsEnabled()) {
                    startSession = true;
                } else {
                    MeasurementPrefs prefs = ((MeasurementRuntime) resumed.runtime).prefs;
                    MeasurementRuntime.checkPrefs(prefs);
                    startSession = prefs.sessionFlag.get();
                }
                if (startSession) {
                    SessionTracker session = resumed.session;
                    session.owner.checkOnWorker();
                    // The pending timeout is cancelled before both times are reset, so the old
                    // timeout cannot fire for the restarted session.
                    session.timeout.cancel();
                    session.startTime = time;
                    session.lastTime = time;
                }
                ia.k_2 pauseHandler = resumed.pauseHandler;
                ((ActivityTracker) pauseHandler.c).checkOnWorker();
                PauseTask pending = (PauseTask) pauseHandler.b;
                // Null when no pause task was stored, so there is nothing to remove.
                if (pending != null) {
                    ((ActivityTracker) pauseHandler.c).handler.removeCallbacks(pending);
                }
                MeasurementPrefs trackerPrefs = ((MeasurementRuntime) ((ActivityTracker) pauseHandler.c).runtime).prefs;
                MeasurementRuntime.checkPrefs(trackerPrefs);
                // Cleared on each resume, so a later resume restarts session timing only if the
                // flag was set again in between.
                trackerPrefs.sessionFlag.set(false);
                n3.j_2 engagement = resumed.engagement;
                ((ActivityTracker) engagement.b).checkOnWorker();
                if (((MeasurementRuntime) ((ActivityTracker) engagement.b).runtime).isEnabled()) {
                    engagement.J(System.currentTimeMillis(), false);
                }
                return;
            }
            default: {
                ActivityTracker paused = this.tracker;
                paused.checkOnWorker();
                paused.checkInitialized();
                long time = this.time;
                MeasurementLogger logger = ((MeasurementRuntime) paused.runtime).logger;
                MeasurementRuntime.checkLogger(logger);
                logger.verbose.logValue(Long.valueOf(time), "Activity paused, time");
                ia.k_2 pauseHandler = paused.pauseHandler;
                long currentTimeMillis = System.currentTimeMillis();
                PauseTask pauseTask = new PauseTask(pauseHandler, currentTimeMillis, time);
                pauseHandler.b = pauseTask;
                ((ActivityTracker) pauseHandler.c).handler.postDelayed(pauseTask, 2000L);
                if (((MeasurementRuntime) paused.runtime).config.sessionsEnabled()) {
                    paused.session.timeout.cancel();
                }
                return;
            }
        }
    }
}

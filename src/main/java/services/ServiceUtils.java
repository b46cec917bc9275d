package services;

import android.content.Context;

import app.perf.AppSearchUtils;

/**
 * Keeps the timer's ringing service in step with the countdown: once the countdown runs again
 * (the state flag goes back to false), a ringing TimerService from the last run is stopped.
 */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    public static void syncTimerService(Context context) {
        // Stopping a service that does not run does nothing.
        AppSearchUtils.stopTimerService(context);
    }
}

package app.perf;

import android.util.Log;

/**
 * Writes a finished request metric to the log.
 */
public final class RequestMetricLogger {

    private RequestMetricLogger() {
    }

    public static void log(RequestMetricBuilder builder) {
        Log.d("FirebasePerformance", "Network request completed in " + builder.responseCompletedMicros + " us");
    }
}

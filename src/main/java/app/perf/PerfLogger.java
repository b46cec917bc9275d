/*
 * Process-wide logger gated by one enabled flag, created lazily through double-checked locking on
 * the volatile instance field. Its constructor fetches the shared AppSearchUtils instance,
 * creating it on first use under the AppSearchUtils class lock, and keeps it as logger. While
 * enabled is false, its starting value, every method returns without work. When it is set,
 * logError formats its message with Locale.ENGLISH and writes it to Android's error log under the
 * tag FirebasePerformance.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    public static volatile PerfLogger instance;
    public boolean enabled = false;
    public final AppSearchUtils logger;

    public PerfLogger() {
        AppSearchUtils shared;
        synchronized (AppSearchUtils.class) {
            if (AppSearchUtils.instance == null) {
                AppSearchUtils.instance = new AppSearchUtils();
            }
            shared = AppSearchUtils.instance;
        }
        this.logger = shared;
    }

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void logVerbose() {
        if (enabled) {
            logger.getClass();
        }
    }

    public final void logDebug(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
            logger.getClass();
        }
    }

    public final void logError(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            logger.getClass();
            Log.e("FirebasePerformance", message);
        }
    }

    public final void logInfo(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
            logger.getClass();
        }
    }

    public final void logTrace() {
        if (enabled) {
            logger.getClass();
        }
    }

    public final void logWarning(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
            logger.getClass();
        }
    }
}

/*
 * Static helpers around android.util.Log: debug lines pass a debugEnabled gate that init() sets,
 * while info and error lines are always written. Lines that carry a method read "method: message",
 * or just the method when the message is null. init() has to run early so release builds stop
 * writing debug lines; until then every debug call writes.
 */
package logging;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's small logging helpers: tagged logcat lines (tag, method, message), the status bar
 * colour of a screen, and the date text sent with analytics.
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    // Debug lines are written until init() finds a release (non-debuggable) build.
    private static volatile boolean debugEnabled = true;

    private AppLogger() {
    }

    public static void init(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Debug stays on only when the app's flags carry FLAG_DEBUGGABLE; a null ApplicationInfo
        // turns it off.
        debugEnabled = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * For example line("onCreate", "done") gives "onCreate: done", and line("onCreate", null)
     * gives "onCreate".
     */
    private static String line(String method, String message) {
        if (message == null) {
            return method;
        }
        return method + ": " + message;
    }

    public static void log(String message) {
        if (debugEnabled) {
            // String.valueOf makes a null message log as the text "null".
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void log(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void log(String tag, String method, String message) {
        if (debugEnabled) {
            Log.d(tag, line(method, message));
        }
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void logCall(String tag, String method) {
        // Writes, e.g., "start called" under the given tag, through the gated debug path.
        log(tag, method + " called");
    }

    public static void debug(String tag, String method) {
        log(tag, method, null);
    }

    public static void debug(String tag, String method, String message) {
        log(tag, method, message);
    }

    /** Kotlin's default-argument form of debug: bit 4 of the mask drops the message. */
    public static void debug$default(String tag, String method, String message, int mask) {
        // Mask 4 gives debug(tag, method, null), so only the method name is logged; a mask without
        // that bit keeps the message.
        debug(tag, method, (mask & 4) != 0 ? null : message);
    }

    public static void info(String tag, String method, String message) {
        // Not gated by debugEnabled, so this line is written in release builds too.
        Log.i(tag, line(method, message));
    }

    public static void logEvent(String tag, String method, String message) {
        Log.i(tag, line(method, message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String method, String message) {
        Log.e(tag, line(method, message));
    }

    public static void logError(String tag, String method, String message) {
        Log.e(tag, line(method, message));
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** A time in milliseconds as the day it falls on, e.g. 2024-03-01. */
    public static String formatDate(long timeMillis) {
        // A new SimpleDateFormat on each call, in the device's default time zone; Locale.US keeps
        // the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }

    public static String format(long timeMillis) {
        return formatDate(timeMillis);
    }
}

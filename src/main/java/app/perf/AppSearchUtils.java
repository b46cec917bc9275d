package app.perf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.actions.LauncherDataStore;
import ch.android.launcher.LawnchairApp;
import com.welrovan.android.fenlerix.data.model.AlarmType;

/**
 * App-wide helpers: the application context, the launcher data store, and the alarm/timer service
 * start and stop steps. Instances are only used as a Dagger module object and as a lock.
 * Services and activities are named by class name, so this class does not load them.
 */
public final class AppSearchUtils {
    public static AppSearchUtils instance;

    private static final String ALARM_RINGER = "com.welrovan.android.fenlerix.service.AlarmRinger";
    private static final String TIMER_SERVICE = "com.welrovan.android.fenlerix.service.TimerService";
    private static final String ADD_ALARM_ACTIVITY =
            "com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity";
    // Long enough for the ringer to start and the user to react; the ringer keeps its own lock.
    private static final long ALARM_WAKE_LOCK_TIMEOUT_MS = 10 * 60 * 1000L;

    private static PowerManager.WakeLock alarmWakeLock;

    /** The Application; null before LawnchairApp.onCreate. */
    public static Context getAppContext() {
        return LawnchairApp.instance;
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Context currentUser() {
        return getAppContext();
    }

    public static LauncherDataStore getDataStore(Context context) {
        return LauncherDataStore.getInstance(context);
    }

    public static LauncherDataStore getLauncherDataStore(Context context) {
        return getDataStore(context);
    }

    public static LauncherDataStore getPreferences(Context context) {
        return getDataStore(context);
    }

    /** Intent for the add-alarm screen, for an alarm or a reminder (extra "ALARM_TYPE" = ordinal). */
    public static Intent createAddAlarmIntent(AlarmType alarmType, Context context) {
        Intent intent = new Intent().setClassName(context, ADD_ALARM_ACTIVITY);
        intent.putExtra("ALARM_TYPE", alarmType.ordinal());
        return intent;
    }

    /** Keeps the CPU awake while a firing alarm starts its ringer and alert. */
    public static synchronized void prepare(Context context) {
        if (alarmWakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            alarmWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "fenlerix:alarm_fire");
            alarmWakeLock.setReferenceCounted(false);
        }
        alarmWakeLock.acquire(ALARM_WAKE_LOCK_TIMEOUT_MS);
    }

    /** The alarm was dismissed: stop the ringer and let the CPU sleep. */
    public static void clearAlarmState(Context context) {
        stopRinger(context);
    }

    /** The alarm was snoozed or handled: stop the ringer and let the CPU sleep. */
    public static void resetState(Context context) {
        stopRinger(context);
    }

    public static void markAlarmDismissed(Context context) {
        stopRinger(context);
    }

    public static void stopTimerService(Context context) {
        context.stopService(new Intent().setClassName(context, TIMER_SERVICE));
    }

    private static void stopRinger(Context context) {
        context.stopService(new Intent().setClassName(context, ALARM_RINGER));
        synchronized (AppSearchUtils.class) {
            if (alarmWakeLock != null && alarmWakeLock.isHeld()) {
                alarmWakeLock.release();
            }
        }
    }

    /**
     * The drawer's apps that the filter lists and whose title, or a word of it, starts with the query
     * (case-insensitive), in the given order; none for a blank query.
     */
    public static java.util.List<com.android.launcher3.AppInfo> searchApps(Context context, String query,
            java.util.List<com.android.launcher3.AppInfo> apps, ch.android.launcher.LawnchairAppFilter appFilter) {
        java.util.List<com.android.launcher3.AppInfo> result = new java.util.ArrayList<>();
        String q = query == null ? "" : query.trim().toLowerCase(java.util.Locale.getDefault());
        if (q.isEmpty()) {
            return result;
        }
        for (com.android.launcher3.AppInfo app : apps) {
            String title = app.title == null ? "" : app.title.toString().toLowerCase(java.util.Locale.getDefault());
            if ((title.startsWith(q) || title.contains(" " + q)) && appFilter.shouldShowApp(app.componentName)) {
                result.add(app);
            }
        }
        return result;
    }
}

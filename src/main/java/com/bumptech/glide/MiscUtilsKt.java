package com.bumptech.glide;

/**
 * The internal assertion of the first commit's MiscUtilsKt.kt, as the Java callers name it
 * (app.widget.IdGenerator): a failed condition throws an AssertionError with the formatted message.
 */
public final class MiscUtilsKt {

    private MiscUtilsKt() {
    }

    public static void require(boolean value, String format, Object... args) {
        if (!value) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }

    /** The time left until targetTime as text (TimeDifference.kt, moved out of MiscUtilsKt.kt). */
    public static String formatTimeDifference(long targetTime, boolean compact) {
        return TimeDifferenceKt.formatTimeDifference(targetTime, compact);
    }

    /**
     * The draw-over fix of the recommendations screen (MiscUtilsKt.kt's requestOverlayPermission): while the
     * app may not draw over other apps, opens that permission's settings page for the app and marks it asked.
     */
    public static void declineFix(androidx.fragment.app.FragmentActivity activity) {
        if (!android.provider.Settings.canDrawOverlays(activity)) {
            android.content.Intent intent = new android.content.Intent(
                    android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    android.net.Uri.parse(activity.getString(ch.android.launcher.R.string.ask_overlay_permission_message, activity.getPackageName())));
            activity.startActivity(intent);
            app.datastore.PreferencesAccess.saveBoolean("isDrawOverPermissionRequested", true);
        }
    }

    /** The default tone, as the ringtone preview names it (the first commit's defaultAlarmTone). */
    public static com.welrovan.android.fenlerix.data.model.RingToneModel createDefaultRingtone(android.app.Application app) {
        return e_2.N(app);
    }
}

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

    /** The default tone, as the ringtone preview names it (the first commit's defaultAlarmTone). */
    public static com.welrovan.android.fenlerix.data.model.RingToneModel createDefaultRingtone(android.app.Application app) {
        return e_2.N(app);
    }

    /**
     * The first commit's formatTimeDifference (MiscUtilsKt.kt), as the alarm editor calls it: the
     * time left until targetTime in truncated days, hours and minutes ("1 day 3 hrs 20 mins "); a
     * part is shown only when above zero. Compact, with at least one day left, drops the minutes.
     */
    public static String formatTimeDifference(long targetTime, boolean compact) {
        long difference = targetTime - java.util.Calendar.getInstance().getTimeInMillis();
        long minute = 60000L, hour = minute * 60L, day = hour * 24L;
        long days = difference / day;
        long hours = (difference % day) / hour;
        long minutes = (difference % day % hour) / minute;
        String dayText = days > 0L ? days + " " + (days > 1L ? "days" : "day") : "";
        String hourText = hours > 0L ? hours + " " + (hours > 1L ? "hrs" : "hr") : "";
        if (compact && days > 0L) {
            return dayText + " " + hourText;
        }
        return dayText + " " + hourText + " " + (minutes > 0L ? minutes + " " + (minutes > 1L ? "mins" : "min") : "") + " ";
    }
}

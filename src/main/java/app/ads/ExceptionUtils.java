package app.ads;

import convert.ValueConverters;

/**
 * The ad member of the app's grab-bag app.alarm.ui.ExceptionUtils that the stopwatch tab uses (the
 * rest of that class is library code): its banner's ad config from the tab's placement; and the
 * exception report the timer service makes (written to the log, as no crash reporter is here).
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** A fresh copy of the placement, as ValueConverters.convert gives the timer tab. */
    public static AdConfig toAdItems(AdConfig unit) {
        return ValueConverters.convert(unit);
    }

    /** Reports a caught exception: logged with its stack trace under the tag "ExceptionUtils". */
    public static void logException(Throwable throwable) {
        logging.AppLogger.logException("ExceptionUtils", throwable.getMessage(), throwable);
    }
}

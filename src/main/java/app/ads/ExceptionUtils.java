package app.ads;

import convert.ValueConverters;

/**
 * The ad member of the app's grab-bag app.alarm.ui.ExceptionUtils that the stopwatch tab uses (the
 * rest of that class is library code): its banner's ad config from the tab's placement.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** A fresh copy of the placement, as ValueConverters.convert gives the timer tab. */
    public static AdConfig toAdItems(AdConfig unit) {
        return ValueConverters.convert(unit);
    }
}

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

    /** The alarm list's in-feed ad row: the banner row of AdItemFactory with the placement's config. */
    public static app.recycler.ItemModel createAdItem(ads.InFeedAdPlacement placement, boolean isNewAdded, boolean preloadingEnabled) {
        app.recycler.ItemModel item = new app.recycler.ItemModel(AdItemFactory.AD_ROW_LAYOUT);
        item.putValue(12, toAdItems(placement.adUnit));
        item.putValue(13, preloadingEnabled);
        item.putValue(2, true);
        item.putValue(6, true);
        return item;
    }

    /** The alarm tab's empty-screen banner config (AlarmViewModel.ringToneNames holds it). */
    public static AdConfig getRingtoneNames(ads.EmptyScreenAdPlacement placement) {
        return toAdItems(placement.adUnit);
    }

    /** Reports a caught exception: logged with its stack trace under the tag "ExceptionUtils". */
    public static void logException(Throwable throwable) {
        logging.AppLogger.logException("ExceptionUtils", throwable.getMessage(), throwable);
    }
}

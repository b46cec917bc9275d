/*
 * Holds two static helpers: one gives the display size in pixels, and one moves an epoch time from
 * UTC wall-clock time to the same wall-clock time in the system zone.
 */
package app.connectivity;

import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;
import android.view.WindowMetrics;

import di.module.Intrinsics;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public abstract class DisplayUtils {
    public static final Point getDisplaySize(WindowManager windowManager) {
        Intrinsics.checkNotNullParameter(windowManager, "<this>");
        Point point = new Point();
        // From API level 30, the size is the current window's bounds. On older levels, it is the
        // default display's real size. These two can differ, for example in multi-window mode.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
            point.x = currentWindowMetrics.getBounds().width();
            point.y = currentWindowMetrics.getBounds().height();
        } else {
            windowManager.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }

    /**
     * Reads j as a UTC wall-clock time and then reinterprets that same clock reading in the system
     * zone. For a zone two hours ahead of UTC, j = 0 gives midnight, which in that zone is
     * -7,200,000 ms. A reading inside a daylight-saving gap is shifted forward by java.time.
     */
    public static final long toSystemZoneMillis(long j) {
        LocalDateTime ofInstant = LocalDateTime.ofInstant(Instant.ofEpochMilli(j), ZoneId.of("UTC"));
        Intrinsics.checkNotNullExpressionValue(ofInstant, "ofInstant(...)");
        ZonedDateTime atZone = ofInstant.atZone(ZoneId.systemDefault());
        Instant instant = atZone.toInstant();
        return instant.toEpochMilli();
    }
}

/*
 * Gathers memory facts for the device from a Context: it keeps the ActivityManager service and
 * builds a CompositeHandler from the display metrics.
 */
package app.cache3;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.media.session.CompositeHandler;
import android.util.DisplayMetrics;

public final class DeviceMemoryInfo {
    public float scaleFactor = 1.0f;
    public final ActivityManager activityManager;
    public final CompositeHandler bitmapPool;

    public DeviceMemoryInfo(Context context) {
        Object activityManager = context.getSystemService("activity");
        ActivityManager manager = (ActivityManager) activityManager;
        this.activityManager = manager;
        Context appContext = context;
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        this.bitmapPool = new CompositeHandler(metrics, 10);
        // scaleFactor drops from its default of one to zero when the system reports a low RAM
        // device.
        if (manager.isLowRamDevice()) {
            this.scaleFactor = 0.0f;
        }
    }

}

package app.device;

import android.content.Context;
import android.os.Build;

import app.analytics.AnalyticsEvent;

/** Puts this device's fields (the keys of DeviceInfo) on an analytics event. */
public final class DeviceInfoCollector {
    public static void fill(Context context, AnalyticsEvent event) {
        event.putParam(Build.BRAND, "brand");
        event.putParam(Build.MODEL, "model");
        event.putParam(Build.VERSION.RELEASE, "os_version");
        event.putParam(String.valueOf(Build.VERSION.SDK_INT), "android_api_level");
        event.putParam(context.getPackageName(), "application_id");
    }
}

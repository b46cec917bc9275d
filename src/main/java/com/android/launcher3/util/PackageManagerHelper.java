package com.android.launcher3.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Package lookups of the launcher: here the store page of an app. */
public class PackageManagerHelper {
    private final Context mContext;

    public PackageManagerHelper(Context context) {
        mContext = context;
    }

    /** The store's page of packageName (market://details?id=...). */
    public Intent getMarketIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW)
                .setData(new Uri.Builder().scheme("market").authority("details")
                        .appendQueryParameter("id", packageName).build());
    }

    /** Whether packageName is installed and enabled. */
    public static boolean isAppEnabled(PackageManager pm, String packageName, int flags) {
        try {
            return pm.getApplicationInfo(packageName, flags).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

package com.android.launcher3.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.List;

/** The launcher's access to LauncherApps: the activity an intent starts for a profile. */
public class LauncherAppsCompat {
    private final LauncherApps launcherApps;

    private LauncherAppsCompat(Context context) {
        launcherApps = context.getSystemService(LauncherApps.class);
    }

    public static LauncherAppsCompat getInstance(Context context) {
        return new LauncherAppsCompat(context.getApplicationContext());
    }

    /** The launchable activity the intent names for that user, or null when there is none. */
    public LauncherActivityInfo resolveActivity(Intent intent, UserHandle user) {
        return launcherApps.resolveActivity(intent, user);
    }

    /** The launchable activities of the package for that user (all packages when it is null). */
    public List<LauncherActivityInfo> getActivityList(String packageName, UserHandle user) {
        return launcherApps.getActivityList(packageName, user);
    }
}

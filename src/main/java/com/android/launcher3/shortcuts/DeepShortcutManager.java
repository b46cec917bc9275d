package com.android.launcher3.shortcuts;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

/** The launcher's access to app shortcuts: here the icon of one, as the system draws it at a density. */
public class DeepShortcutManager {
    private static DeepShortcutManager instance;
    private final LauncherApps launcherApps;

    private DeepShortcutManager(Context context) {
        launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public static synchronized DeepShortcutManager getInstance(Context context) {
        if (instance == null) instance = new DeepShortcutManager(context.getApplicationContext());
        return instance;
    }

    public Drawable getShortcutIconDrawable(ShortcutInfo shortcutInfo, int density) {
        return launcherApps.getShortcutIconDrawable(shortcutInfo, density);
    }
}

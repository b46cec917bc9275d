package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.os.UserHandle;

/** An installed app as the app drawer lists it (one launchable activity). */
public class AppInfo extends ItemInfoWithIcon {
    public ComponentName componentName;
    /** The icon, once the icon cache has loaded it (null before). */
    public Bitmap iconBitmap;

    public AppInfo(ComponentName componentName, CharSequence title) {
        this.itemType = ITEM_TYPE_APPLICATION;
        this.componentName = componentName;
        this.title = title;
        this.intent = makeLaunchIntent(componentName);
    }

    /** The app's launcher activity for that user; title and icon come later from the icon cache. */
    public AppInfo(LauncherActivityInfo info, UserHandle user, boolean quietModeEnabled) {
        this(info.getComponentName(), info.getLabel());
        this.user = user;
        if (quietModeEnabled) runtimeStatusFlags |= FLAG_DISABLED_QUIET_USER;
    }

    /** Paused work profile (as Launcher3's ItemInfoWithIcon flag). */
    public static final int FLAG_DISABLED_QUIET_USER = 1 << 3;

    /** True while no full icon has been loaded yet. */
    public boolean usingLowResIcon() {
        return iconBitmap == null;
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /** The key the app's custom name and icon are kept under (AppInfoLabelProvider). */
    public com.android.launcher3.util.ComponentKey toComponentKey() {
        return new com.android.launcher3.util.ComponentKey(componentName, user);
    }

    /** A home-screen shortcut for this app, not yet placed. */
    public WorkspaceItemInfo makeWorkspaceItem() {
        return new WorkspaceItemInfo(this);
    }
}

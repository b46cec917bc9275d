package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;

/** An installed app as the app drawer lists it (one launchable activity). */
public class AppInfo extends ItemInfoWithIcon {
    public ComponentName componentName;

    public AppInfo(ComponentName componentName, CharSequence title) {
        this.itemType = ITEM_TYPE_APPLICATION;
        this.componentName = componentName;
        this.title = title;
        this.intent = makeLaunchIntent(componentName);
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /** A home-screen shortcut for this app, not yet placed. */
    public WorkspaceItemInfo makeWorkspaceItem() {
        return new WorkspaceItemInfo(this);
    }
}

package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/** One item of the launcher: an app, a shortcut or a folder, with its place on the workspace. */
public class ItemInfo {
    public static final int NO_ID = -1;

    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;

    public static final int CONTAINER_DESKTOP = -100;
    public static final int CONTAINER_HOTSEAT = -101;

    public int id = NO_ID;
    public int itemType;
    /** CONTAINER_DESKTOP, CONTAINER_HOTSEAT or the id of the folder that holds it. */
    public int container = NO_ID;
    public int screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    /** Position inside a folder. */
    public int rank = 0;
    public CharSequence title;
    public Intent intent;
    /** The profile the item's app belongs to. */
    public UserHandle user = Process.myUserHandle();

    public Intent getIntent() {
        return intent;
    }

    /** The component the item starts: the intent's component, or its package alone. */
    public ComponentName getTargetComponent() {
        if (intent == null) return null;
        ComponentName cn = intent.getComponent();
        if (cn != null) return cn;
        String pkg = intent.getPackage();
        return pkg == null ? null : new ComponentName(pkg, ".");
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY
                + ") title=" + title + ")";
    }
}

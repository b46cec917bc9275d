package com.android.launcher3;

import android.content.Intent;
import android.graphics.Bitmap;

/** An app or shortcut icon on the workspace, the hotseat or in a folder. */
public class WorkspaceItemInfo extends ItemInfo {
    public Bitmap iconBitmap;
    /** Set when a shortcut that was already on the home screen is added once more. */
    public boolean isAddingAgain;

    public WorkspaceItemInfo() {
        itemType = ITEM_TYPE_SHORTCUT;
    }

    public WorkspaceItemInfo(AppInfo app) {
        itemType = ITEM_TYPE_APPLICATION;
        title = app.title;
        intent = new Intent(app.intent);
    }
}

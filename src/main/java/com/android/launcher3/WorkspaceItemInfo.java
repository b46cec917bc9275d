package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/** An app or shortcut icon on the workspace, the hotseat or in a folder. */
public class WorkspaceItemInfo extends ItemInfoWithIcon {
    public Bitmap iconBitmap;
    /** Set when a shortcut that was already on the home screen is added once more. */
    public boolean isAddingAgain;

    /** The name the user gave the icon (the edit sheet), shown instead of title; null when none. */
    public CharSequence customTitle;

    public WorkspaceItemInfo() {
        itemType = ITEM_TYPE_SHORTCUT;
    }

    public WorkspaceItemInfo(AppInfo app) {
        itemType = ITEM_TYPE_APPLICATION;
        title = app.title;
        intent = new Intent(app.intent);
    }

    /** The icon-pack icon the user picked for this item (WorkspaceLabelProvider), null when none. */
    public ch.android.launcher.iconpack.PackKey customIconEntry;

    /** The action a swipe up on the icon runs; null when none. */
    public String swipeUpAction;

    public void setIconEntry(Context context, ch.android.launcher.iconpack.PackKey entry) {
        customIconEntry = entry;
    }

    /** Draws the item with this icon (null: its app's own icon again) and keeps it in launcher.db. */
    public void setIcon(Context context, Bitmap icon) {
        iconBitmap = icon;
        save(context);
    }

    public void setSwipeUpAction(Context context, String action) {
        swipeUpAction = action;
    }

    private void save(Context context) {
        LauncherModel model = LauncherAppState.getInstance(context).getModel();
        model.updateItem(this);
        model.bindWorkspace();
    }

    /** Gives the icon a name of the user's (null or empty: its own title again) and keeps it in launcher.db. */
    public void setTitle(Context context, CharSequence title) {
        customTitle = title == null || title.length() == 0 ? null : title;
        save(context);
    }
}

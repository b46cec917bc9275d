package com.android.launcher3;

import java.util.ArrayList;

/** A folder on the workspace and the items in it, in rank order. */
public class FolderInfo extends ItemInfo {
    public final ArrayList<WorkspaceItemInfo> contents = new ArrayList<>();

    public FolderInfo() {
        itemType = ITEM_TYPE_FOLDER;
    }

    /** The action a swipe up on the folder runs (FolderLabelProvider); null when none. */
    public String swipeUpAction;

    /** Renames the folder and keeps the name in launcher.db once the folder is saved. */
    public void setTitle(CharSequence title) {
        this.title = title;
        if (id != NO_ID) save();
    }

    public void setSwipeUpAction(android.content.Context context, String action) {
        swipeUpAction = action;
    }

    /** The key the folder's custom icon is kept under: the folder's id in the launcher's own package. */
    public com.android.launcher3.util.ComponentKey toComponentKey() {
        return new com.android.launcher3.util.ComponentKey(
                new android.content.ComponentName("ch.android.launcher.folder", String.valueOf(id)), user);
    }

    /** Shows the folder again with its new icon. */
    public void onIconChanged() {
        save();
    }

    private void save() {
        LauncherAppState state = LauncherAppState.peekInstance();
        if (state == null) return;
        state.getModel().updateItem(this);
        state.getModel().bindWorkspace();
    }

    /** Adds the item at the end of the folder; animate only matters to a bound folder view. */
    public void add(WorkspaceItemInfo item, boolean animate) {
        item.rank = contents.size();
        item.cellX = item.rank;
        item.cellY = 0;
        contents.add(item);
    }
}

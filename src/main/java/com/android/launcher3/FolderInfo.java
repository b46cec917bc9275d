package com.android.launcher3;

import java.util.ArrayList;

/** A folder on the workspace and the items in it, in rank order. */
public class FolderInfo extends ItemInfo {
    public final ArrayList<WorkspaceItemInfo> contents = new ArrayList<>();

    public FolderInfo() {
        itemType = ITEM_TYPE_FOLDER;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** Adds the item at the end of the folder; animate only matters to a bound folder view. */
    public void add(WorkspaceItemInfo item, boolean animate) {
        item.rank = contents.size();
        item.cellX = item.rank;
        item.cellY = 0;
        contents.add(item);
    }
}

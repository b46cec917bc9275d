package com.android.launcher3.model;

import android.content.Intent;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherModel;

import java.util.ArrayList;
import java.util.List;

/** Adds, moves and deletes workspace items in the launcher model (and its database), then rebinds. */
public class ModelWriter {
    private final LauncherModel model;

    public ModelWriter(LauncherModel model) {
        this.model = model;
    }

    public void addItemToDatabase(ItemInfo item, int container, int screenId, int cellX, int cellY) {
        model.addItem(item, container, screenId, cellX, cellY);
        model.bindWorkspace();
    }

    public void moveItemInDatabase(ItemInfo item, int container, int screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        model.updateItem(item);
        model.bindWorkspace();
    }

    public void deleteItemFromDatabase(ItemInfo item) {
        model.deleteItem(item);
        model.bindWorkspace();
    }

    /** Whether a shortcut with this title (and this intent, when one is given) is on the workspace. */
    public boolean isCustomShortcutExist(Intent intent, String title) {
        for (ItemInfo item : model.allWorkspaceItems()) {
            if (item instanceof FolderInfo || item.title == null) continue;
            if (!item.title.toString().equals(title)) continue;
            if (intent == null || (item.intent != null && intent.filterEquals(item.intent))) return true;
        }
        return false;
    }

    /** The titles of the shortcuts (not apps or folders) on the workspace. */
    public List<CharSequence> getAllShortcuts() {
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (ItemInfo item : model.allWorkspaceItems()) {
            if (item.itemType == ItemInfo.ITEM_TYPE_SHORTCUT && item.title != null) titles.add(item.title.toString());
        }
        return titles;
    }
}

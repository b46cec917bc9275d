/*
 * Provides label, icon and swipe-up action handling for launcher folders. Titles and swipe-up
 * actions are kept on the FolderInfo itself and changed through its setters. A custom icon pick is
 * stored in the shared data store's icon map under the folder's component key, and saving it
 * notifies the folder. A folder with a null title is shown with a string resource from the
 * context.
 */
package app.label;

import android.content.Context;

import ch.android.launcher.iconpack.PackKey;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.util.ComponentKey;

import app.label.ColorProvider;
import app.actions.IconCacheStore;
import app.actions.LauncherDataStore;
import app.actions.DataStores;

import java.util.HashMap;

public final class FolderLabelProvider extends LabelProvider {
    public static final ColorProvider VERSION = new ColorProvider(11, 0);
    /**
     * Only the icon map is used here; folder labels live on the folder object.
     */
    public final LauncherDataStore dataStore;

    public FolderLabelProvider(Context context) {
        super(context);
        this.dataStore = DataStores.getDataStore(context);
    }

    @Override
    public String getCustomLabel(ItemInfo itemInfo) {
        FolderInfo folderInfo = (FolderInfo) itemInfo;
        // The folder's own title is the custom label, so this and getDisplayLabel return the same
        // value; a null title yields the resource string.
        return folderInfo.title == null ? getDefaultLabel(folderInfo) : folderInfo.title.toString();
    }

    @Override
    public String getTitle(ItemInfo itemInfo) {
        // Always the resource string, whatever title the folder currently carries.
        return getDefaultLabel((FolderInfo) itemInfo);
    }

    @Override
    public PackKey getCustomIcon(ItemInfo itemInfo) {
        FolderInfo folderInfo = (FolderInfo) itemInfo;
        ComponentKey key = folderInfo.toComponentKey();
        IconCacheStore icon = this.dataStore.customAppIcon;
        // Null when no icon pick is stored for this folder.
        PackKey packKey = (PackKey) icon.map.get(key);
        return packKey;
    }

    @Override
    public String getSwipeUpAction(ItemInfo itemInfo) {
        FolderInfo folderInfo = (FolderInfo) itemInfo;
        return folderInfo.swipeUpAction;
    }

    @Override
    public String getDisplayLabel(ItemInfo itemInfo) {
        FolderInfo folderInfo = (FolderInfo) itemInfo;
        return folderInfo.title == null ? getDefaultLabel(folderInfo) : folderInfo.title.toString();
    }

    @Override
    public void setCustomIcon(ItemInfo itemInfo, PackKey packKey) {
        FolderInfo folderInfo = (FolderInfo) itemInfo;
        ComponentKey key = folderInfo.toComponentKey();
        IconCacheStore icon = this.dataStore.customAppIcon;
        HashMap map = icon.map;
        // A null pack key removes the stored pick.
        if (packKey != null ) {
            map.put(key, packKey);
        } else {
            map.remove(key);
        }
        icon.save();
        // After saving, the folder itself is notified instead of reloading a package in the icon
        // cache.
        folderInfo.onIconChanged();
    }

    @Override
    public void setCustomLabel(ItemInfo itemInfo, String string) {
        FolderInfo folderInfo = (FolderInfo) itemInfo;
        // Null becomes an empty title, so clearing never stores null; an empty title is not null,
        // so the display label then becomes "" rather than the resource string.
        if (string == null) string = "";
        folderInfo.setTitle(string);
    }

    @Override
    public void setSwipeUpAction(ItemInfo itemInfo, String string) {
        FolderInfo folderInfo = (FolderInfo) itemInfo;
        Context context = this.context;
        // Passes the provider's context along with the action to the folder.
        folderInfo.setSwipeUpAction(context, string);
    }

    @Override
    public boolean canRemove(ItemInfo itemInfo) {
        FolderInfo folderInfo = (FolderInfo) itemInfo;
        // Removable only when the folder's container differs from NO_ID.
        return folderInfo.container != ItemInfo.NO_ID;
    }

    public final String getDefaultLabel(FolderInfo folderInfo) {
        // Every folder gets the same string resource, looked up through the context.
        return this.context.getString(2132017612);
    }
}

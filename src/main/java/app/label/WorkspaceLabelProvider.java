/*
 * Handles labels, icons and swipe-up actions for workspace shortcut items. Every override lives on
 * the WorkspaceItemInfo itself rather than in a shared store. Reads return the item's custom title
 * or icon entry, and the display label falls back to the plain title. Setting an icon records the
 * pack key on the item and, when a key is given, builds a badged bitmap from the icon cache's
 * full-resolution icon for the resolved activity; clearing the pick sets the icon to null.
 */
package app.label;

import kotlin.Lazy;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;

import ch.android.launcher.iconpack.PackKey;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.WorkspaceItemInfo;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.icons.LauncherIcons;
import app.label.F_2;

import app.label.ColorProvider;

public final class WorkspaceLabelProvider extends LabelProvider {
    public static final ColorProvider VERSION = new ColorProvider(12, 0);
    /**
     * Evaluated only when a non-null icon pick is set, and cast to LauncherAppsCompat there.
     */
    public final Lazy launcherApps;

    public WorkspaceLabelProvider(Context context) {
        super(context);
        this.launcherApps = F_2.b(context, 18);
    }

    @Override
    public String getCustomLabel(ItemInfo itemInfo) {
        WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo) itemInfo;
        CharSequence charSequence = workspaceItemInfo.customTitle;
        if (charSequence != null) return charSequence.toString();
        // Null means no custom title is set.
        return null;
    }

    @Override
    public String getTitle(ItemInfo itemInfo) {
        // Throws if the item's title is null.
        return ((WorkspaceItemInfo) itemInfo).title.toString();
    }

    @Override
    public PackKey getCustomIcon(ItemInfo itemInfo) {
        WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo) itemInfo;
        // Null when no icon pick is set.
        return workspaceItemInfo.customIconEntry;
    }

    @Override
    public String getSwipeUpAction(ItemInfo itemInfo) {
        WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo) itemInfo;
        return workspaceItemInfo.swipeUpAction;
    }

    @Override
    public String getDisplayLabel(ItemInfo itemInfo) {
        WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo) itemInfo;
        CharSequence charSequence = workspaceItemInfo.customTitle;
        if (charSequence == null) charSequence = workspaceItemInfo.title;
        // Example: customTitle "Inbox" gives "Inbox"; with customTitle null the plain title is
        // used, and it must then be non-null.
        return charSequence.toString();
    }

    @Override
    public void setCustomIcon(ItemInfo itemInfo, PackKey packKey) {
        WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo) itemInfo;
        Context context = this.context;
        // The pack key is stored on the item first, then the bitmap is rebuilt only when a key was
        // given.
        workspaceItemInfo.setIconEntry(context, packKey);
        if (packKey != null) {
            // The resolved activity may be null and is passed on to getFullResIcon as is.
            LauncherActivityInfo resolveActivity = ((LauncherAppsCompat) this.launcherApps.getValue()).resolveActivity(workspaceItemInfo.intent, workspaceItemInfo.user);
            Drawable drawable = LauncherAppState.getInstance(context).getIconCache().getFullResIcon(resolveActivity, workspaceItemInfo, false);
            // The icon field of the badged result, built for the item's user, becomes the item's
            // icon.
            workspaceItemInfo.setIcon(context, LauncherIcons.obtain(context).createBadgedIconBitmap(drawable, workspaceItemInfo.user, 27).icon);
            return;
        }
        // Clearing the pick also sets the item's icon to null.
        workspaceItemInfo.setIcon(context, null);
    }

    @Override
    public void setCustomLabel(ItemInfo itemInfo, String string) {
        WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo) itemInfo;
        Context context = this.context;
        // A null string reaches the item unchanged, unlike the folder provider, which turns null
        // into an empty title.
        workspaceItemInfo.setTitle(context, string);
    }

    @Override
    public void setSwipeUpAction(ItemInfo itemInfo, String string) {
        WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo) itemInfo;
        Context context = this.context;
        workspaceItemInfo.setSwipeUpAction(context, string);
    }

    @Override
    public boolean canRemove(ItemInfo itemInfo) {
        // Workspace items are always removable.
        return true;
    }
}

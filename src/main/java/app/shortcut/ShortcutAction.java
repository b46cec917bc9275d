/*
 * Handles the uninstall entry of a launcher item's long-press menu. On a click it closes every
 * open floating view, including the popup itself. It then starts the system's delete activity for
 * the package of the stored component, with the item's user passed as EXTRA_USER.
 */
package app.shortcut;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.popup.SystemShortcut;

/**
 * A long-press menu entry's click for an item's resolved component; kind 1 (UninstallShortcut)
 * closes the menu and asks the system to uninstall the component's app for the item's user.
 */
public final class ShortcutAction implements View.OnClickListener {
    public final Launcher launcher;
    public final SystemShortcut shortcut;
    public final ItemInfo itemInfo;
    public final ComponentName componentName;
    public final int kind;

    public ShortcutAction(Launcher launcher, SystemShortcut shortcut, ItemInfo itemInfo, ComponentName componentName, int kind) {
        this.launcher = launcher;
        this.shortcut = shortcut;
        this.itemInfo = itemInfo;
        this.componentName = componentName;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AbstractFloatingView.closeAllOpenViews(launcher, true);
        // The URI uses the package scheme, with the package name as its part and the class name as
        // its fragment; the flags start the activity in its own task and keep it out of recents.
        Intent intent = new Intent(Intent.ACTION_DELETE,
                Uri.fromParts("package", componentName.getPackageName(), componentName.getClassName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                .putExtra(Intent.EXTRA_USER, itemInfo.user);
        launcher.startActivity(intent);
    }
}

/*
 * Offers an uninstall entry in the long-press popup when an item meets every gate. Items with
 * icons are skipped when the helper check on their runtime status flags with 64 passes. The
 * shortcut rules must also call the item eligible, and the feature flag for its surface must be
 * on. The intent must finally resolve to an app activity for the item's user.
 */
package app.popup;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;
import android.view.View;

import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.ItemInfoWithIcon;
import com.android.launcher3.Launcher;
import com.android.launcher3.WorkspaceItemInfo;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.popup.SystemShortcut;

import app.abtest.FeatureFlags;
import app.label.LabelProvider;
import shortcuts.ShortcutRules;
import app.shortcut.ShortcutAction;

import java.util.Map;

public final class UninstallShortcut extends SystemShortcut {
    @Override
    public final View.OnClickListener getOnClickListener(BaseDraggingActivity baseDraggingActivity, ItemInfo itemInfo) {
        Launcher launcher = (Launcher) baseDraggingActivity;
        di.module.Intrinsics.checkNotNullParameter(launcher, "launcher");
        di.module.Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
        // Items without icons skip the runtime flag check entirely and go straight to the
        // eligibility test.
        if (!(itemInfo instanceof ItemInfoWithIcon) || !com.bumptech.glide.e_2.T(((ItemInfoWithIcon) itemInfo).runtimeStatusFlags, 64)) {
            // the value of this read is not used
            Map labels = LabelProvider.labels;
            // App-drawer entries and home-screen shortcuts each have their own feature flag. Any
            // other item type never qualifies.
            if (ShortcutRules.isEligible(launcher, itemInfo) && (((itemInfo instanceof com.android.launcher3.AppInfo) && FeatureFlags.isEnabled("Platform_Icon_Longpress_Uninstall_Option_Appdrawer_Enable")) || ((itemInfo instanceof WorkspaceItemInfo) && FeatureFlags.isEnabled("Platform_Icon_Longpress_Uninstall_Option_Homescreen_Enable")))) {
                Intent intent = itemInfo.getIntent();
                UserHandle user = itemInfo.user;
                // A null intent skips resolution, which leaves the component null so the method
                // returns null.
                LauncherActivityInfo resolveUserApp = intent != null ? LauncherAppsCompat.getInstance(launcher).resolveActivity(intent, user) : null;
                // The component is kept only when resolution succeeds and the helper check on the
                // application's flags with 1 fails.
                ComponentName componentName = resolveUserApp != null && !com.bumptech.glide.e_2.T(resolveUserApp.getApplicationInfo().flags, 1) ? resolveUserApp.getComponentName() : null;
                if (componentName != null) {
                    return new ShortcutAction(launcher, this, itemInfo, componentName, 1);
                }
            }
        }
        return null;
    }

    public UninstallShortcut() {
        // Icon and label resources are fixed for every instance.
        super(2131231415, 2132018476);
    }
}

package com.android.launcher3.popup;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

/**
 * One entry of an icon's long-press menu: its icon and label, and the click listener it gives for
 * an item (null when the entry does not apply to that item, which then leaves it out).
 */
public abstract class SystemShortcut {
    public final int iconResId;
    public final int labelResId;

    public SystemShortcut(int iconResId, int labelResId) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }

    public abstract View.OnClickListener getOnClickListener(BaseDraggingActivity activity, ItemInfo itemInfo);

    private static String packageOf(ItemInfo itemInfo) {
        ComponentName cn = itemInfo.getTargetComponent();
        return cn != null ? cn.getPackageName() : null;
    }

    /** The system's app details page of the item's app. */
    public static class AppInfo extends SystemShortcut {
        public AppInfo() {
            super(ch.android.launcher.R.drawable.ic_popup_info, ch.android.launcher.R.string.app_info_drop_target_label);
        }

        @Override
        public View.OnClickListener getOnClickListener(BaseDraggingActivity activity, ItemInfo itemInfo) {
            ComponentName cn = itemInfo.getTargetComponent();
            if (cn == null) return null;
            return view -> {
                AbstractFloatingView.closeAllOpenViews(activity, true);
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", cn.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            };
        }
    }

    /** The app's widgets; this launcher has no widget sheet, so the entry is never offered. */
    public static class Widgets extends SystemShortcut {
        public Widgets() {
            super(ch.android.launcher.R.drawable.ic_popup_widgets, ch.android.launcher.R.string.popup_widgets);
        }

        @Override
        public View.OnClickListener getOnClickListener(BaseDraggingActivity activity, ItemInfo itemInfo) {
            return null;
        }

        /** What a click on a widgets entry does: with no widget sheet to open, it closes the menu. */
        public static void onClick(Launcher launcher, ItemInfo itemInfo, View view) {
            AbstractFloatingView.closeAllOpenViews(launcher, true);
        }
    }

    /** The store page of an item whose app is not installed (yet), to install it. */
    public static class Install extends SystemShortcut {
        public Install() {
            super(ch.android.launcher.R.drawable.ic_popup_install, ch.android.launcher.R.string.install_drop_target_label);
        }

        @Override
        public View.OnClickListener getOnClickListener(BaseDraggingActivity activity, ItemInfo itemInfo) {
            String pkg = packageOf(itemInfo);
            if (pkg == null) return null;
            try {
                activity.getPackageManager().getPackageInfo(pkg, 0);
                return null;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: the store can install it
            }
            return view -> {
                AbstractFloatingView.closeAllOpenViews(activity, true);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            };
        }
    }
}

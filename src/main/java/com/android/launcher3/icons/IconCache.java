package com.android.launcher3.icons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.android.launcher3.AppInfo;
import com.android.launcher3.LauncherModel;

/** Loads app titles and icons from the PackageManager (no disk cache). */
public class IconCache {
    private final Context context;
    private final Handler workerHandler = new Handler(LauncherModel.getWorkerLooper());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public IconCache(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Told when an item's icon has been loaded. */
    public interface ItemInfoUpdateReceiver {
        void reapplyItemInfo(AppInfo info);
    }

    /** A background icon load that can still be called off. */
    public static class IconLoadRequest {
        private volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
        }
    }

    /** Drops the cached icons (a restore replaced the settings); this cache keeps none, so nothing is left to drop. */
    public synchronized void clear() {
    }

    /** Fills in the app's label and full-size icon (blocking; call off the main thread). */
    public synchronized void getTitleAndIcon(AppInfo info, boolean useLowResIcon) {
        PackageManager pm = context.getPackageManager();
        try {
            android.content.pm.ActivityInfo ai = pm.getActivityInfo(info.componentName, 0);
            CharSequence label = ai.loadLabel(pm);
            if (label != null) info.title = label;
            // The name the user gave the app in the drawer (AppInfoLabelProvider) wins.
            Object custom = app.actions.DataStores.getDataStore(context).customAppName.map.get(info.toComponentKey());
            if (custom != null) info.title = custom.toString();
            Object customIcon = app.actions.DataStores.getDataStore(context).customAppIcon.map.get(info.toComponentKey());
            Drawable packIcon = customIcon instanceof ch.android.launcher.iconpack.PackKey
                    ? getPackIcon((ch.android.launcher.iconpack.PackKey) customIcon) : null;
            info.iconBitmap = toBitmap(packIcon != null ? packIcon : ai.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            info.iconBitmap = toBitmap(pm.getDefaultActivityIcon());
        }
    }

    /** The activity's full-size icon (the app's default icon when the activity is gone). */
    public Drawable getFullResIcon(android.content.pm.LauncherActivityInfo info, com.android.launcher3.ItemInfo item,
            boolean useLowResIcon) {
        // The icon-pack icon the user picked for the item (the edit sheet), when its pack still has it.
        if (item instanceof com.android.launcher3.WorkspaceItemInfo
                && ((com.android.launcher3.WorkspaceItemInfo) item).customIconEntry != null) {
            Drawable custom = getPackIcon(((com.android.launcher3.WorkspaceItemInfo) item).customIconEntry);
            if (custom != null) return custom;
        }
        if (info == null) return context.getPackageManager().getDefaultActivityIcon();
        return info.getIcon(0);
    }

    /** The icon named by the entry (its className) in the icon pack (its packageName), or null. */
    private Drawable getPackIcon(ch.android.launcher.iconpack.PackKey entry) {
        if (entry.className == null) return null;
        return app.launcher.helpers.LauncherUtils.getIconPackInstance(context).getPack(entry.packageName)
                .getIconByName(entry.className);
    }

    /** Reads the titles and icons of a package's apps again and shows them (the launcher's apps are loaded again). */
    public void updateIconsForPkg(String packageName, android.os.UserHandle user) {
        com.android.launcher3.LauncherAppState.getInstance(context).getModel().forceReload(0);
    }

    /** Loads the full icon on the worker thread, then tells the receiver on the main thread. */
    public IconLoadRequest updateIconInBackground(ItemInfoUpdateReceiver receiver, AppInfo info) {
        IconLoadRequest request = new IconLoadRequest();
        workerHandler.post(() -> {
            if (request.cancelled) return;
            getTitleAndIcon(info, false);
            mainHandler.post(() -> {
                if (!request.cancelled && receiver != null) receiver.reapplyItemInfo(info);
            });
        });
        return request;
    }

    static Bitmap toBitmap(Drawable d) {
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = Math.max(1, d.getIntrinsicWidth());
        int h = Math.max(1, d.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, w, h);
        d.draw(c);
        return b;
    }
}

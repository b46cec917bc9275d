package com.android.launcher3.icons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;

/** Draws icons at the launcher's icon size, with the work badge for another profile's apps. */
public class LauncherIcons {
    private final Context context;
    private final int iconSize;

    private LauncherIcons(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.iconSize = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public static LauncherIcons obtain(Context context) {
        return new LauncherIcons(context);
    }

    /** The icon drawn at icon size; badged for a user other than this one. The api level is kept for callers. */
    public BitmapInfo createBadgedIconBitmap(Drawable icon, UserHandle user, int iconAppTargetSdk) {
        Drawable drawn = icon;
        if (user != null && !Process.myUserHandle().equals(user)) {
            PackageManager pm = context.getPackageManager();
            drawn = pm.getUserBadgedIcon(icon, user);
        }
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        drawn.setBounds(0, 0, iconSize, iconSize);
        drawn.draw(new Canvas(bitmap));
        return new BitmapInfo(bitmap);
    }
}

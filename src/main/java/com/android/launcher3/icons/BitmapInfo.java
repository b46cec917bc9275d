package com.android.launcher3.icons;

import android.graphics.Bitmap;

/** An icon drawn for the launcher, as LauncherIcons makes it. */
public class BitmapInfo {
    public final Bitmap icon;

    public BitmapInfo(Bitmap icon) {
        this.icon = icon;
    }
}

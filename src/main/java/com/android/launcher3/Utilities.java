package com.android.launcher3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.preference.PreferenceManager;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Small helpers the launcher's screens share. */
public final class Utilities {
    public static final boolean IS_NEW_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /** A pool for background loads (wallpaper and the like). */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
            2, 4, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private Utilities() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The app's default preferences, the file PrefsProvider and LauncherDataStore use too. */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static float boundToRange(float value, float lowerBound, float upperBound) {
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    /** The bitmap scaled so its longer side is at most maxSize (the same bitmap when it fits). */
    public static Bitmap getScaledDownBitmap(Bitmap bitmap, int maxSize, boolean recycle) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= maxSize && h <= maxSize) return bitmap;
        float scale = (float) maxSize / Math.max(w, h);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true);
        if (recycle && scaled != bitmap) bitmap.recycle();
        return scaled;
    }

    /**
     * The drawable as a bitmap: a BitmapDrawable's own bitmap unless forceCreate, else drawn at its
     * size (fallbackSize when it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable, boolean forceCreate, int fallbackSize) {
        if (drawable == null) return null;
        if (!forceCreate && drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallbackSize;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallbackSize;
        if (w <= 0 || h <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static void openURLinChromeCustomTab(Context context, String url) {
        CustomTabsIntent tab = new CustomTabsIntent.Builder().build();
        if (!(context instanceof Activity)) tab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        tab.launchUrl(context, Uri.parse(url));
    }

    /** Starts the home screen anew in a fresh process, so settings read at start take effect. */
    public static void restartLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(home);
        Process.killProcess(Process.myPid());
    }
}

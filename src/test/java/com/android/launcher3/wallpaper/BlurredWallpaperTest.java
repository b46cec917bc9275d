package com.android.launcher3.wallpaper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.wallpaper.WallpaperLoader;
import ch.android.launcher.LawnchairLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/** With pref_imgWallpaper on, the launcher's background layer gets the system wallpaper blurred. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlurredWallpaperTest.DrawableWallpaperManager.class)
public class BlurredWallpaperTest {

    /** Robolectric's WallpaperManager keeps the bitmap set but gives no drawable; a device gives the bitmap's. */
    @Implements(WallpaperManager.class)
    public static class DrawableWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), getBitmap(WallpaperManager.FLAG_SYSTEM));
        }
    }

    @Test
    public void theLauncherGetsTheBlurredWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Bitmap wallpaper = Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(wallpaper);
        canvas.clipRect(0, 0, 160, 640);
        canvas.drawColor(Color.RED);
        WallpaperManager.getInstance(app).setBitmap(wallpaper);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sidebar_intro_shown", true)
                .putBoolean("pref_imgWallpaper", true).commit();

        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        WallpaperLoader loader = WallpaperLoader.getInstance(app);
        for (int i = 0; i < 100 && loader.getWallpaperBitmap() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap blurred = loader.getWallpaperBitmap();
        assertNotNull(blurred);
        // At the red / blue border the blur mixes both.
        int border = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        assertTrue(Integer.toHexString(border), Color.red(border) > 0 && Color.blue(border) > 0);
        assertNotNull(launcher.getBackgroundView());
    }
}

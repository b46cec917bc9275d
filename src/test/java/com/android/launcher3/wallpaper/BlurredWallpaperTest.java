/*
 * Sets a half red, half blue system wallpaper, turns on "pref_imgWallpaper", starts the launcher
 * and waits for WallpaperLoader to produce a bitmap, then checks that its middle row mixes the two
 * colors over several pixels. It then stores a blank wallpaper, flags the launcher to reset its
 * background, pauses and resumes it, and waits for a new bitmap whose right edge has no blue.
 * DrawableWallpaperManager makes getDrawable return the bitmap that setBitmap stored.
 */
package com.android.launcher3.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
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
import org.robolectric.android.controller.ActivityController;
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
            // Wraps the bitmap kept for FLAG_SYSTEM in a new BitmapDrawable on each call.
            return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), getBitmap(WallpaperManager.FLAG_SYSTEM));
        }
    }

    @Test
    public void theLauncherGetsTheBlurredWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the storage permission that reading the wallpaper may check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        int[] pixels = new int[320 * 640];
        // i % 320 is the pixel's column, so columns 0 to 159 are red and 160 to 319 blue, with one
        // border per row between 159 and 160.
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 320 < 160 ? Color.RED : Color.BLUE;
        Bitmap wallpaper = Bitmap.createBitmap(pixels, 320, 640, Bitmap.Config.ARGB_8888);
        WallpaperManager.getInstance(app).setBitmap(wallpaper);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sidebar_intro_shown", true)
                .putBoolean("pref_imgWallpaper", true).commit();

        ActivityController<LawnchairLauncher> home = Robolectric.buildActivity(LawnchairLauncher.class).setup();
        LawnchairLauncher launcher = home.get();
        WallpaperLoader loader = WallpaperLoader.getInstance(app);
        // Up to 100 rounds of a 50 ms real sleep, for work off the main thread, then a main-looper
        // idle, for results posted back; about 5 s at most.
        for (int i = 0; i < 100 && loader.getWallpaperBitmap() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap blurred = loader.getWallpaperBitmap();
        assertNotNull(blurred);
        // Around the red / blue border the blur mixes both over several pixels (a plain scaling mixes one at most).
        int mixed = 0;
        for (int x = 0; x < blurred.getWidth(); x++) {
            int pixel = blurred.getPixel(x, blurred.getHeight() / 2);
            // A pixel counts as mixed only when both its red and blue channels are above zero.
            if (Color.red(pixel) > 0 && Color.blue(pixel) > 0) mixed++;
        }
        assertTrue(mixed + " mixed pixels", mixed >= 4);
        assertNotNull(launcher.getBackgroundView());

        // A new wallpaper (flagged as the wallpaper screen's apply does) is blurred anew when the home screen is back.
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888));
        launcher.setShouldResetBackground(true);
        // Pausing then resuming passes the launcher through onPause and onResume with the reset
        // flag set.
        home.pause().resume();
        // Compares by reference, waiting until the loader holds a different bitmap object.
        for (int i = 0; i < 100 && loader.getWallpaperBitmap() == blurred; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap again = loader.getWallpaperBitmap();
        assertEquals("the blue half is gone", 0, Color.blue(again.getPixel(again.getWidth() - 1, again.getHeight() / 2)));
    }
}

package com.android.launcher3.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import app.parcel.PrefsProvider;
import ch.android.launcher.LawnchairLauncher;
import com.android.launcher3.FirstRunTest;
import com.android.launcher3.util.DecompressUtils;
import standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The daily wallpaper's shortcut: each tap sets the next picture of the set unzipped from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DailyWallpaperTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static Bitmap tap(Context context) throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // taps within 1.5 s of the last are ignored
        WallpaperManager manager = WallpaperManager.getInstance(context);
        Bitmap before = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Intent intent = new Intent(context, WallpaperActivity.class);
        intent.setSourceBounds(new Rect(0, 0, 96, 96)); // a workspace launch carries its icon's bounds
        Robolectric.buildActivity(WallpaperActivity.class, intent).setup();
        for (int i = 0; i < 50 && shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void eachTapSetsTheNextWallpaperOfTheSet() throws Exception {
        String base = StandInServer.start().baseUrl();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sidebar_intro_shown", true).commit();
        Robolectric.buildActivity(LawnchairLauncher.class).setup();
        FirstRunTest.settle();
        try (InputStream zip = new URL(base + "/wallpapers/daily.zip").openStream()) {
            DecompressUtils.unzip(zip, context.getFilesDir().getPath());
        }
        PrefsProvider.getInstance(context).store.putString("wallpaper_path", "daily_wallpapers");

        Bitmap first = tap(context);
        assertNotNull(first);
        Bitmap second = tap(context);
        assertFalse(first.sameAs(second));
    }
}

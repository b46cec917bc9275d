/*
 * Runs WallpaperDownloadWorker directly with hand-built WorkerParameters against StandInServer,
 * then checks the launcher model gains a workspace item titled "Wallpaper". tap then launches
 * WallpaperActivity twice, and the two system wallpapers it returns must differ. The server is
 * stopped after the test by the @After method.
 */
package com.android.launcher3.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ch.android.launcher.LawnchairLauncher;
import com.android.launcher3.FirstRunTest;
import standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The daily wallpaper: its worker adds the shortcut, and each tap sets the next picture of the set unzipped from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DailyWallpaperTest {

    @After
    public void stopServer() {
        // An @After method runs even when the test fails, so the server never outlives its test.
        StandInServer.stop();
    }

    private static Bitmap tap(Context context) throws InterruptedException {
        // Two seconds is past that window, so back-to-back taps each count.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // taps within 1.5 s of the last are ignored
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // Kept to compare by reference against what the activity stores.
        Bitmap before = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Intent intent = new Intent(context, WallpaperActivity.class);
        intent.setSourceBounds(new Rect(0, 0, 96, 96)); // a workspace launch carries its icon's bounds
        Robolectric.buildActivity(WallpaperActivity.class, intent).setup();
        // Up to 50 rounds of 50 ms, about 2.5 s, until the stored bitmap object changes; the
        // bitmap stored then is returned even if it never changed.
        for (int i = 0; i < 50 && shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void theDailyWorkerAddsTheShortcutWhoseTapsSetTheNextWallpaper() throws Exception {
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sidebar_intro_shown", true).commit();
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        FirstRunTest.settle();

        // The daily worker fetches and unzips the set from the stand-in and adds the shortcut to the home screen.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Arguments in order: a random id, empty input data, no tags, default runtime extras, run
        // attempt 1, generation 0, one executor as both the background executor and the task
        // executor, the default worker factory, and no progress or foreground updater.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // startWork is called without WorkManager; get waits up to 60 s and throws
        // TimeoutException if the future has not completed.
        assertEquals(ListenableWorker.Result.success(), new WallpaperDownloadWorker(context, params).startWork().get(60, TimeUnit.SECONDS));
        FirstRunTest.settle();
        // Matches items only by title.
        assertTrue(launcher.getModel().getWorkspaceItems().stream().anyMatch(item -> "Wallpaper".contentEquals(item.title)));

        Bitmap first = tap(context);
        assertNotNull(first);
        Bitmap second = tap(context);
        // sameAs compares size, config and pixels, so the second tap must store a different
        // picture.
        assertFalse(first.sameAs(second));
    }
}

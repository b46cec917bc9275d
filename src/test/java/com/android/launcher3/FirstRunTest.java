package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import java.util.List;

import ch.android.launcher.LawnchairLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first run from the launcher's start: LauncherViewModel gets the app list and hands back the
 * installed popular apps and the Google folder for the first home screen, then the plus-one apps
 * go to the next page, and the pref that gates it is written; all of it is kept in launcher.db. The Google folder shows
 * an icon; a tap on it lists its apps, and a tap on one starts it. A swipe up opens the drawer and leaves the pages as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    public static void install(String pkg, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo activity = shadowOf(pm).addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(150);
        }
    }

    @Test
    public void firstRunPlacesPopularAppsTheGoogleFolderAndThePlusOneApps() throws InterruptedException {
        install("com.whatsapp", "WhatsApp");
        install("com.google.android.apps.maps", "Maps");
        install("com.android.vending", "Play Store");
        // What the sidebar intro writes once it has been shown; the first run waits for it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("sidebar_intro_shown", true).commit();

        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        settle();

        List<ItemInfo> items = launcher.getModel().getWorkspaceItems();
        ItemInfo whatsApp = find(items, "WhatsApp");
        assertEquals(0, whatsApp.screenId);
        FolderInfo google = (FolderInfo) find(items, "Google");
        assertEquals(0, google.screenId);
        assertEquals("Maps", String.valueOf(google.contents.get(0).title));
        assertEquals(LauncherModel.PLUS_ONE_SCREEN, find(items, "Play Store").screenId);
        assertTrue(prefs.getBoolean("homescreen_popular_apps_added", false));
        assertEquals(2, launcher.getWorkspace().getWorkspaceScreens().size());

        // A tap on the Google folder lists its apps; a tap on one starts it.
        while (shadowOf(launcher).getNextStartedActivity() != null) { }
        ViewGroup page = launcher.getWorkspace().getScreenWithId(0).getShortcutsAndWidgets();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getTag() != google) continue;
            assertNotNull("an icon above its name", ((TextView) page.getChildAt(i)).getCompoundDrawables()[1]);
            page.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Maps", ((TextView) apps.getChildAt(0)).getText().toString());
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        assertEquals("com.google.android.apps.maps", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // A tap on an entry whose app is gone leaves the launcher running.
        google.contents.get(0).intent = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getTag() == google) page.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        assertFalse(launcher.isFinishing());

        // A swipe up opens the drawer and leaves the pages where they were: after Back the first page shows.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            launcher.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, 160, 360 - 70 * i, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isAllAppsVisible());
        launcher.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(launcher.isAllAppsVisible());
        assertEquals(0, ((View) launcher.getWorkspace().getParent()).getScrollY());

        // A new start reads them back from launcher.db and places nothing twice.
        Launcher again = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        settle();
        assertEquals(items.size(), again.getModel().getWorkspaceItems().size());
    }

    @Test
    public void anAppInstalledWhileTheHomeScreenRunsShowsInTheDrawer() throws InterruptedException {
        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        settle();
        install("com.example.radio", "Radio");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.content.pm.LauncherApps.class))
                .notifyPackageAdded("com.example.radio");
        settle();
        assertTrue(launcher.getAllApps().stream().anyMatch(app -> "Radio".contentEquals(app.title)));
    }

    private static ItemInfo find(List<ItemInfo> items, String title) {
        for (ItemInfo item : items) {
            if (title.equals(String.valueOf(item.title))) return item;
        }
        throw new AssertionError(title + " is not on the workspace: " + items);
    }
}

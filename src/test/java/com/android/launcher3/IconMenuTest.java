package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.R;
import ch.android.launcher.settings.ui.SettingsActivity;
import com.welrovan.android.wallpapers.presentation.activities.WallpapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The icon long-press menu on the home screen: its hide entry takes an icon off for good, its edit entry renames one, and the
 * hidden items' list (from the page's options, which on the start's empty home open the wallpaper screen and the settings) shows one again;
 * Back on the bare home screen leaves it as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class IconMenuTest {

    /** The home-screen icon views, by title. */
    private static List<TextView> icons(Launcher launcher, String title) {
        List<TextView> found = new ArrayList<>();
        for (int i = 0; i < launcher.getWorkspace().getWorkspaceScreens().size(); i++) {
            ViewGroup page = launcher.getWorkspace().getWorkspaceScreens().valueAt(i).getShortcutsAndWidgets();
            for (int j = 0; j < page.getChildCount(); j++) {
                View child = page.getChildAt(j);
                if (child instanceof TextView && title.equals(((TextView) child).getText().toString())) found.add((TextView) child);
            }
        }
        return found;
    }

    /** A started launcher once its first run has placed the app (or a while has passed). */
    private static Launcher launcherWith(String packageName) throws InterruptedException {
        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        for (int i = 0; i < 40 && launcher.getModel().getWorkspaceItems().stream()
                .noneMatch(item -> item.getTargetComponent() != null
                        && packageName.equals(item.getTargetComponent().getPackageName())); i++) {
            FirstRunTest.settle();
        }
        FirstRunTest.settle();
        return launcher;
    }

    private static View menuRow(Launcher launcher, TextView icon, String key) {
        assertTrue(icon.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        View menu = launcher.findViewById(R.id.shortcut_menu);
        assertNotNull("a long-press opens the menu", menu);
        View row = menu.findViewWithTag(key);
        assertNotNull(key + " is in the menu", row);
        return row;
    }

    /**
     * The row of the options that a finger held on the first page's empty space opens: below its icons, or in the icon
     * row's last cell, which is empty.
     */
    private static View option(Launcher launcher, String label, boolean inIconRow) {
        CellLayout page = launcher.getWorkspace().getWorkspaceScreens().get(0);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() * (inIconRow ? 0.9f : 0.5f);
        float y = at[1] + (inIconRow ? page.getShortcutsAndWidgets().getHeight() / 2f : page.getShortcutsAndWidgets().getHeight() + 30);
        View window = launcher.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View menu = launcher.findViewById(R.id.notch_menu);
        assertNotNull("a finger held on the page's empty space opens its options", menu);
        ArrayList<View> rows = new ArrayList<>();
        menu.findViewsWithText(rows, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, 1, rows.size());
        return rows.get(0);
    }

    @Test
    public void hideTakesAnIconOffAndEditRenamesAnother() throws InterruptedException {
        // On the start's empty home a finger held anywhere opens the page's options: the wallpaper screen and the settings.
        Launcher empty = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(empty).getNextStartedActivity() != null) { }
        option(empty, "Wallpaper", false).performClick();
        assertEquals(WallpapersActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        option(empty, "Settings", false).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        FirstRunTest.install("com.whatsapp", "WhatsApp");
        FirstRunTest.install("com.instagram.android", "Instagram");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sidebar_intro_shown", true).commit();
        Launcher launcher = launcherWith("com.instagram.android");

        Object hiddenId = ((ItemInfo) icons(launcher, "WhatsApp").get(0).getTag()).id;
        menuRow(launcher, icons(launcher, "WhatsApp").get(0), "hide").performClick();
        FirstRunTest.settle();
        assertEquals(0, icons(launcher, "WhatsApp").size());

        menuRow(launcher, icons(launcher, "Instagram").get(0), "edit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) launcher.findViewById(R.id.custom_sheet_title)).setText("Photos");
        launcher.findViewById(R.id.custom_sheet_done).performClick();
        FirstRunTest.settle();
        assertEquals(1, icons(launcher, "Photos").size());

        Launcher again = launcherWith("com.instagram.android");
        assertEquals("hidden for good", 0, icons(again, "WhatsApp").size());
        assertEquals("the name is kept", 1, icons(again, "Photos").size());

        // A long-press on a page's empty space offers the hidden items; Back closes their list and leaves the home screen.
        option(again, "Hidden items", false).performClick();
        assertNotNull(again.findViewById(R.id.hidden_items));
        again.onBackPressed();
        assertNull(again.findViewById(R.id.hidden_items));
        assertFalse(again.isFinishing());
        // Back on the bare home screen leaves it running.
        again.onBackPressed();
        assertFalse(again.isFinishing());
        // A long-press on a hidden item shows it again.
        option(again, "Hidden items", true).performClick();
        ViewGroup hidden = again.findViewById(R.id.hidden_items);
        ArrayList<View> rows = new ArrayList<>();
        hidden.findViewsWithText(rows, "WhatsApp", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
        hidden.findViewWithTag(hiddenId).performLongClick();
        FirstRunTest.settle();
        assertEquals(1, icons(again, "WhatsApp").size());
    }
}

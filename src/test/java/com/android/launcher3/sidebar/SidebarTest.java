/*
 * Opens and closes the launcher's sidebar through simulated touch, the back dispatcher and a deep
 * link. Robolectric's main looper only moves when advanced by hand, so run moves it forward and
 * drag builds a gesture on top of it. Each test first stores "sidebar_intro_shown" so the launcher
 * starts without the intro. The tests check the sidebar's open state and progress, the clock
 * view's tab and city list, and that a closing drag over an alarm row starts no activity.
 */
package com.android.launcher3.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.fenlerix.main.ClockMainView;
import ch.android.launcher.LawnchairLauncher;
import com.android.launcher3.FirstRunTest;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.welrovan.android.fenlerix.data.model.FenleRixTabItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sidebar: a drag from the home screen's left edge opens it on the clock app, Back closes it; a deep link opens a tab. */
@RunWith(RobolectricTestRunner.class)
public class SidebarTest {

    /**
     * Advances the main looper's clock by ms and runs every task due in that span; posted
     * animations and delayed callbacks only progress through this.
     */
    public static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sends one DOWN at fromX, five MOVEs each a fifth further toward toX with 20 ms of looper
     * time between them, then an UP at toX, all at y=200 and sharing the DOWN time as downTime.
     * With fromX 5 and toX 700 the moves land at 144, 283, 422, 561 and 700; the closing second
     * lets settle animations finish.
     */
    public static void drag(View view, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        for (int i = 1; i <= 5; i++) {
            run(20);
            // uptimeMillis moves with the looper time advanced by run, so each event's time is 20
            // ms after the previous one's.
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, 200, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, 200, 0));
        run(1000);
    }

    @Test
    public void anEdgeDragOpensTheClockAppAndBackClosesIt() throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sidebar_intro_shown", true).commit();
        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        run(1000);
        LauncherSidebar sidebar = launcher.getSidebar();
        View edge = launcher.findViewById(R.id.sidebar_edge_layer);
        assertFalse(sidebar.isOpen());

        // Starts 5 px in from the edge layer's left side and ends at 70% of its width.
        drag(edge, 5, edge.getWidth() * 0.7f);
        assertTrue(sidebar.isOpen());
        // Opening it loads the clock's cities (the first load ran while it was closed).
        FirstRunTest.settle();
        RecyclerView cities = ((View) sidebar.getClockView()).findViewById(ch.android.launcher.R.id.clockTabList);
        assertTrue(cities.getAdapter().getItemCount() > 2);
        assertEquals(1f, sidebar.getProgress(), 0.01f);
        View page = (View) ((View) sidebar.getClockView()).getParent();
        // A translation of 0 on the clock page's container means it has slid fully into place.
        assertEquals(0f, ((View) page.getParent()).getTranslationX(), 0.5f);

        // Back goes through the activity's OnBackPressedDispatcher, the same route a system Back
        // takes.
        launcher.getOnBackPressedDispatcher().onBackPressed();
        run(1000);
        assertFalse(sidebar.isOpen());
        assertEquals(0f, sidebar.getProgress(), 0.01f);
    }

    @Test
    public void aLeftDragAcrossAnAlarmRowClosesTheSidebarWithoutEditingTheAlarm() throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sidebar_intro_shown", true).commit();
        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        run(1000);
        View edge = launcher.findViewById(R.id.sidebar_edge_layer);
        drag(edge, 5, edge.getWidth() * 0.7f);
        FirstRunTest.settle();
        ClockMainView clock = (ClockMainView) launcher.getSidebar().getClockView();
        assertEquals(FenleRixTabItem.ALARM, clock.currentTab);
        // Drains every started-activity intent queued so far, so the final null check sees only
        // what the closing drag starts.
        while (shadowOf(launcher).getNextStartedActivity() != null) { }
        // The "Wake up" row lies under the drag (y=200); the drag closes the sidebar and opens no editor.
        View row = ((RecyclerView) clock.findViewById(ch.android.launcher.R.id.alarm_tab_list)).getChildAt(0);
        assertEquals("Wake up", ((TextView) row.findViewById(ch.android.launcher.R.id.alarm_item_label)).getText().toString());
        Rect bounds = new Rect();
        // getGlobalVisibleRect returns false when the row is not on screen; (256, 200) is where
        // the closing drag begins.
        assertTrue(row.getGlobalVisibleRect(bounds) && bounds.contains(256, 200));
        // A leftward drag on the clock's root view, from x=256 to x=16.
        drag(clock.getRootView(), 256, 16);
        assertFalse(launcher.getSidebar().isOpen());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void theDeepLinkOpensTheSidebarOnTheTimerTab() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sidebar_intro_shown", true).commit();
        // Passed as the launch intent, so the link is handled while the launcher is set up; its
        // query names the feature and the tab.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("media://minus_one?feature_type=fenlerix&tab=Timer"));
        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class, link).setup().get();
        run(1000);
        assertTrue(launcher.getSidebar().isOpen());
        assertEquals(FenleRixTabItem.TIMER, ((ClockMainView) launcher.getSidebar().getClockView()).currentTab);
    }
}
